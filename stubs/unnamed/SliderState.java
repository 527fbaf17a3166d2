// Stands in for the scrollable (lazy list / pager) state that snapping reads: its layout's orientation, its
// viewport size (packed) and whether its layout is reversed.
package unnamed;

public interface SliderState {
    Layout layoutInfo();

    long packedSize();

    boolean isReversed();

    /** The layout info as the callers read it. */
    final class Layout {
        public final AxisOrientation orientation;

        public Layout(AxisOrientation orientation) { this.orientation = orientation; }
    }
}
