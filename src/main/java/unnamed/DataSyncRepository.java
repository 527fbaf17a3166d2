/*
 * Runs sync write work inside database transactions: each public method wraps its arguments in an
 * action object and hands it, with the caller's continuation, to
 * TransactionHelper.runInTransaction, which may suspend.
 */
package unnamed;

public final class DataSyncRepository {

    public final SyncDatabase database;

    public final SyncHelper mutex;

    public DataSyncRepository(SyncDatabase database) {
        super();
        this.database = database;
        this.mutex = new SyncHelper(this, (byte)22);
    }

    public final Object queueRequest(
        String table,
        String method,
        RequestPayload request,
        String payload,
        kotlin.coroutines.Continuation owner
    ) {
        SyncDatabase db = this.database;
        QueueRequestAction action = new QueueRequestAction(table, method, this, request, payload, (byte) 0);
        // The suspension marker or the transaction's result is returned unchanged.
        return TransactionHelper.runInTransaction(owner, db, true, false, action);
    }

    public final Object flushQueue(
        FlushRequest request,
        kotlin.coroutines.Continuation owner
    ) {
        SyncDatabase db = this.database;
        FlushAction action = new FlushAction(this, request, (byte)6);
        Object outcome = TransactionHelper.runInTransaction(owner, db, false, true, action);
        // Any completed result is replaced by Unit, so callers see either the suspension marker or
        // Unit.
        return outcome == SuspendState.COROUTINE_SUSPENDED ? outcome : UnitValue.INSTANCE;
    }
}
