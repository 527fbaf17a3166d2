/*
 * Continuation that resumes the owner's suspending load: it stores the resumed value, sets the top
 * bit of its state flags and calls load again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation4 extends Continuation2 {
    public Object result;
    public int stateBits;
    public final SuspendingLoader owner;

    public ResultContinuation4(SuspendingLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
