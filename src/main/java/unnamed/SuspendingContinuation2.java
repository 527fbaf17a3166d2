/*
 * Resumption frame for SuspendingOwner. invokeSuspend records the result, sets bit 31 of
 * resultState while keeping its other bits, and re-enters owner.resume, passing only itself.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation2 {
    public SuspendingOwner savedOwner;
    public Object result;
    public int resultState;
    public final SuspendingOwner owner;

    public SuspendingContinuation2(SuspendingOwner suspendingOwner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendingOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
