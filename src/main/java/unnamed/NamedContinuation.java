/*
 * A continuation frame for a suspending flow collection that keeps the flow, the last result and a
 * state label across suspension.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class NamedContinuation extends Continuation2 {
    public Flow flow;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks a resumed call, so the re-entered collect reads its
        // state from this frame instead of starting over.
        this.label |= 0x80000000;
        return FlowCollects.collect(null, null, this);
    }

    public NamedContinuation(Continuation continuation) {
        super(continuation);
    }
}
