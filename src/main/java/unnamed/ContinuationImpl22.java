/*
 * Saved suspension state for ProcessOwner.process: it keeps the value delivered on resume and a
 * state label, and resuming re-enters process with null and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl22 extends Continuation2 {
    public Object result;
    public int label;
    public final ProcessOwner this$0; // Controller means another thing in DispatcherPayloads

    public ContinuationImpl22(ProcessOwner controller, Continuation continuation) {
        super(continuation);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label's sign bit is set before that re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
