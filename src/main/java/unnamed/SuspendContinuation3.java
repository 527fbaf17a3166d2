/*
 * Resumption object for owner's suspending call. invokeSuspend stores the resumed value in result,
 * sets label's sign bit, and re-enters owner.invoke with this continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation2 {
    public int label;
    public final SuspendingCall owner;
    public Object result;

    public SuspendContinuation3(SuspendingCall owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
