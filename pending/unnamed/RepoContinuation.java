package unnamed;

public final class RepoContinuation extends Continuation2 {
    public SqlDatabase repo;
    public CoroutineBase store;
    public Object value;
    public int state;

    @Override
    public final Object resumeWith(final Object result) {
        this.value = result;
        this.state = (state | 0x80000000);
        return CoroutineHelpers.withTransaction(null, null, this);
    }

    public RepoContinuation(SuspendContinuation completion) {
        super(completion);
    }
}
