/*
 * A continuation frame for a suspending call to CollectionsJvm.bufferWithCollapse. On resumption
 * it stores the result, sets the sign bit of resumeFlags and calls that function again with this
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends Continuation2 {
    public Object result;
    public int resumeFlags;
    public HeldValue holder; // ValueHolder has other meanings elsewhere

    public ResumeContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resumeFlags |= Integer.MIN_VALUE;
        return CollectionsJvm.bufferWithCollapse(null, this);
    }
}
