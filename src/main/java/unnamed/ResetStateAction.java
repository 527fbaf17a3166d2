/*
 * A zero-argument action that clears the node tracker's pending flag and writes the captured start
 * and end offsets into it. It then hands the updated tracker to the holder's current callback, if
 * one is set.
 */
package unnamed;

import kotlin.Unit;

public final class ResetStateAction extends ArityLambda implements ResourceSource {
    public final TrackingNode node;
    public final long offsetStart;
    public final long offsetEnd;
    public final CallbackStateHolder stateHolder;

    public ResetStateAction(TrackingNode node, long offsetStart, long offsetEnd, CallbackStateHolder stateHolder) {
        super(0);
        this.node = node;
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        TrackingNode node = this.node;
        node.getTracker().pending = false;
        node.getTracker().start = offsetStart;
        node.getTracker().end = offsetEnd;
        // The callback is looked up at invoke time, so the one current at that moment runs. It
        // runs after the writes above, so it sees the new offsets.
        ActionInvoker action = stateHolder.callbackState.current();
        if (action != null) {
            action.invoke(node.getTracker());
        }
        return Unit.INSTANCE;
    }
}
