/*
 * Declares preScroll over a delta and two int arrays; fling velocity defaults to zero.
 */
package unnamed;

public interface NestedScroller {
    default float getFlingVelocity() {
        return 0.0f;
    }

    void preScroll(ScrollSource scrollSource, int delta, int[] consumed, LayoutDirection direction, int[] indices);
}
