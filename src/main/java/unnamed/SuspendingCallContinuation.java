/*
 * A continuation frame that resumes caller.resume and keeps the last result and a state label
 * across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends Continuation2 {
    public final SuspendEntry caller;
    public Object result;
    public int label;

    public SuspendingCallContinuation(SuspendEntry caller, Continuation continuation) {
        super(continuation);
        this.caller = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks a resumed call, so resume reads its progress from
        // this frame rather than starting fresh.
        this.label |= 0x80000000;
        return this.caller.resume(null, this);
    }
}
