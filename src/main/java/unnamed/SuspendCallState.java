/*
 * Continuation object for a suspending call to animator.animateTo with target 0.0F. On resumption
 * it stores the incoming result, flags the label and calls animateTo again with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {
    public Object result;
    public int label;
    public final FloatAnimator animator;

    public SuspendCallState(FloatAnimator animator, ContinuationImpl completion) {
        super(completion);
        this.animator = animator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // This object is passed back as the continuation, so animateTo receives the stored result
        // and the flagged label along with the same target.
        return this.animator.animateTo(0.0F, this);
    }
}
