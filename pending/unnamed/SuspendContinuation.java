package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public Object result;
    public int label;

    public SuspendContinuation(Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.reenter(null, null, null, this);
    }
}
