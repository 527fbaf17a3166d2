/*
 * Resumption frame for RetryOwner.retry. It saves the incoming result, sets the sign bit of
 * resultState as a resumed marker, and calls retry again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends Continuation2 {
    public Object result;
    public int resultState;
    public final RetryOwner owner;

    public RetryContinuation(RetryOwner x, Continuation ja) {
        super(ja);
        this.owner = x;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.retry(null, this);
    }
}
