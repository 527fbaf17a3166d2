package unnamed;

// The frame of room-ktx's withTransaction (CoroutineHelpers.withTransaction): it keeps the database and
// the block while the transaction runs, and re-enters withTransaction with the result.

public final class RepoContinuation extends Continuation2 {
    public androidx.room.RoomDatabase repo;
    public kotlin.jvm.functions.Function1 store;
    public Object value;
    public int state;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.value = result;
        this.state = (state | 0x80000000);
        return CoroutineHelpers.withTransaction(null, null, this);
    }

    public RepoContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
