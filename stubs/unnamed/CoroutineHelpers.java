// kotlin.coroutines.CoroutineContext.Element's default members (get, plus, minusKey) under another
// name: each hands on to the library's CoroutineContext.Element.DefaultImpls, the result viewed as
// a ContextSet / ContextEntry. Also room-ktx's withTransaction as its compiled frame (RepoContinuation)
// calls it, handing on to Room's RoomDatabaseKt.withTransaction.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineHelpers {
    private CoroutineHelpers() {}

    public static ContextSet minusKey(ContextEntry element, ContextKey key) {
        return ContextSet.of(CoroutineContext.Element.DefaultImpls.minusKey(element, key));
    }

    public static ContextSet plus(ContextEntry element, ContextSet context) {
        return ContextSet.of(CoroutineContext.Element.DefaultImpls.plus(element, context));
    }

    public static ContextEntry get(ContextEntry element, ContextKey key) {
        return (ContextEntry) CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    /**
     * RoomDatabase.withTransaction(block): Room runs the block in a transaction. A call from the
     * frame (its state's top bit set) re-enters after the transaction with its result.
     */
    public static Object withTransaction(androidx.room.RoomDatabase db, kotlin.jvm.functions.Function1 block, kotlin.coroutines.Continuation continuation) {
        RepoContinuation frame;
        if (continuation instanceof RepoContinuation && (((RepoContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (RepoContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new RepoContinuation(continuation);
        }
        if (frame.state == 0) {
            frame.repo = db;
            frame.store = block;
            frame.state = 1;
            return androidx.room.RoomDatabaseKt.withTransaction(db, block, frame);
        }
        // Every nonzero state resumes here and returns the stored value, while compiled Kotlin
        // suspend code throws IllegalStateException for a state it does not expect.
        kotlin.ResultKt.throwOnFailure(frame.value);
        return frame.value;
    }
}
