/*
 * Holds the state of a call on ResumeOwner that is waiting to resume. When resumed, it stores the
 * incoming result, marks resultState and calls owner.resume again with itself, so the owner can
 * continue from the saved fields.
 */
package unnamed;

public final class CoroutineResume extends Continuation2 {
    public ResumeState state;
    public HeldResult holder; // ResultHolder means other things elsewhere
    public Object lastValue;
    public Object result;
    public int resultState;
    public final ResumeOwner owner;

    public CoroutineResume(ResumeOwner resumeOwner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = resumeOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 to flag that a result has arrived, while OR keeps any other bits of
        // resultState.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
