/*
 * Final BaseWrapper subclass whose constructor only passes its Inner upward.
 */
package unnamed;

public final class OuterWrapper extends BaseWrapper {
    public OuterWrapper(Inner inner) {
        super(inner);
    }
}
