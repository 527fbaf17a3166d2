/*
 * Continuation that stores the resumed result and sets the top bit of label, then calls
 * CoroutineHelper.collect again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;

    public ResultContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The bit is set while the lower bits are kept: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CoroutineHelper.collect(this);
    }
}
