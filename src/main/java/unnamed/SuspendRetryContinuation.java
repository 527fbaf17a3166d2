/*
 * Stores the value it is resumed with and re-enters owner.execute with this continuation, so that
 * execute can pick up from label and flow.
 */
package unnamed;

public final class SuspendRetryContinuation extends Continuation2 {
    public int label;
    public Object result;
    public FlowHolder flow;
    public final SuspendOwner owner;

    public SuspendRetryContinuation(SuspendOwner suspendOwner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, and the state number stays in the lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
