// Stands in for the SQL lambdas of WorkManager's WorkSpecDao_Impl (the DAO that QueryStore is; its
// lambdas are private to the library, so they are written here over the real Room/SQLite API with
// the library's SQL and type converters; values are bound as parameters). DbRunner is Room's
// DBUtil.performBlocking. Kinds: NameQuery 5 getWorkSpec, 6 getState; IdQuery 2 markWorkSpecScheduled,
// 3 setLastEnqueueTime; IndexQuery 1 resetWorkSpecNextScheduleTimeOverride, (int, String) setStopReason;
// RecordQuery 18 setState. StatementHolder is the DAO's entity adapter, of which QueryStore calls nothing.
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import kotlin.jvm.functions.Function1;

final class DbRunner {
    private DbRunner() {}

    static Object perform(RoomDatabase db, boolean readOnly, boolean inTransaction, Function1<SQLiteConnection, Object> block) {
        return DBUtil.performBlocking(db, readOnly, inTransaction, block);
    }
}

/** The DAO's entity adapter (kind 6); QueryStore keeps it and calls none of its members. */
final class StatementHolder {
    final byte kind;

    StatementHolder(byte kind) { this.kind = kind; }
}

/** A statement on the work spec table: prepares the SQL, lets the query bind and read it, closes it. */
abstract class WorkSpecStatement implements Function1<SQLiteConnection, Object> {
    abstract String sql();

    abstract Object run(SQLiteConnection connection, SQLiteStatement statement);

    @Override
    public final Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql());
        try {
            return run(connection, statement);
        } finally {
            statement.close();
        }
    }

    /** The changed row count of an update (Room's way). */
    static int changed(SQLiteConnection connection, SQLiteStatement statement) {
        statement.step();
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}

/** A query by work spec id: kind 5 the whole spec (as a WorkSpecModel), 6 its state. */
final class NameQuery extends WorkSpecStatement {
    final String id;
    final byte kind;

    NameQuery(String id, byte kind) { this.id = id; this.kind = kind; }

    @Override
    String sql() { return kind == 5 ? "SELECT * FROM workspec WHERE id=?" : "SELECT state FROM workspec WHERE id=?"; }

    @Override
    Object run(SQLiteConnection connection, SQLiteStatement s) {
        s.bindText(1, id);
        if (!s.step()) return null;
        if (kind != 5) return s.isNull(0) ? null : WorkTypeConverters.intToState((int) s.getLong(0));
        java.util.function.ToIntFunction<String> col = name -> androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(s, name);
        int trace = col.applyAsInt("trace_tag"), interruptions = col.applyAsInt("backoff_on_system_interruptions");
        Constraints constraints = new Constraints(
            WorkTypeConverters.toNetworkRequest$work_runtime_release(s.getBlob(col.applyAsInt("required_network_request"))),
            WorkTypeConverters.intToNetworkType((int) s.getLong(col.applyAsInt("required_network_type"))),
            s.getLong(col.applyAsInt("requires_charging")) != 0, s.getLong(col.applyAsInt("requires_device_idle")) != 0,
            s.getLong(col.applyAsInt("requires_battery_not_low")) != 0, s.getLong(col.applyAsInt("requires_storage_not_low")) != 0,
            s.getLong(col.applyAsInt("trigger_content_update_delay")), s.getLong(col.applyAsInt("trigger_max_content_delay")),
            WorkTypeConverters.byteArrayToSetOfTriggers(s.getBlob(col.applyAsInt("content_uri_triggers"))));
        return new WorkSpecModel(new WorkSpec(s.getText(col.applyAsInt("id")),
            WorkTypeConverters.intToState((int) s.getLong(col.applyAsInt("state"))),
            s.getText(col.applyAsInt("worker_class_name")), s.getText(col.applyAsInt("input_merger_class_name")),
            Data.fromByteArray(s.getBlob(col.applyAsInt("input"))), Data.fromByteArray(s.getBlob(col.applyAsInt("output"))),
            s.getLong(col.applyAsInt("initial_delay")), s.getLong(col.applyAsInt("interval_duration")),
            s.getLong(col.applyAsInt("flex_duration")), constraints, (int) s.getLong(col.applyAsInt("run_attempt_count")),
            WorkTypeConverters.intToBackoffPolicy((int) s.getLong(col.applyAsInt("backoff_policy"))),
            s.getLong(col.applyAsInt("backoff_delay_duration")), s.getLong(col.applyAsInt("last_enqueue_time")),
            s.getLong(col.applyAsInt("minimum_retention_duration")), s.getLong(col.applyAsInt("schedule_requested_at")),
            s.getLong(col.applyAsInt("run_in_foreground")) != 0,
            WorkTypeConverters.intToOutOfQuotaPolicy((int) s.getLong(col.applyAsInt("out_of_quota_policy"))),
            (int) s.getLong(col.applyAsInt("period_count")), (int) s.getLong(col.applyAsInt("generation")),
            s.getLong(col.applyAsInt("next_schedule_time_override")),
            (int) s.getLong(col.applyAsInt("next_schedule_time_override_generation")), (int) s.getLong(col.applyAsInt("stop_reason")),
            s.isNull(trace) ? null : s.getText(trace), s.isNull(interruptions) ? null : s.getLong(interruptions) != 0));
    }
}

/** An update of one spec by id with a time: kind 2 schedule_requested_at (changed rows), 3 last_enqueue_time. */
final class IdQuery extends WorkSpecStatement {
    final long time;
    final String id;
    final byte kind;

    IdQuery(long time, String id, byte kind) { this.time = time; this.id = id; this.kind = kind; }

    @Override
    String sql() {
        return kind == 2 ? "UPDATE workspec SET schedule_requested_at=? WHERE id=?" : "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
    }

    @Override
    Object run(SQLiteConnection connection, SQLiteStatement statement) {
        statement.bindLong(1, time);
        statement.bindText(2, id);
        return changed(connection, statement);
    }
}

/** Kind 1: ends the next-schedule-time override of a spec's generation; the (int, String) form sets its stop reason. */
final class IndexQuery extends WorkSpecStatement {
    final String id;
    final int value;
    final byte kind;

    IndexQuery(String id, int generation, byte kind) { this.id = id; this.value = generation; this.kind = kind; }

    IndexQuery(int stopReason, String id) { this(id, stopReason, (byte) 0); }

    @Override
    String sql() {
        return kind == 1
            ? "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)"
            : "UPDATE workspec SET stop_reason=? WHERE id=?";
    }

    @Override
    Object run(SQLiteConnection connection, SQLiteStatement statement) {
        statement.bindText(kind == 1 ? 1 : 2, id);
        statement.bindLong(kind == 1 ? 2 : 1, value);
        return changed(connection, statement);
    }
}

/** Kind 18: sets a spec's state (changed rows). */
final class RecordQuery extends WorkSpecStatement {
    final WorkInfo.State state;
    final String id;

    RecordQuery(WorkInfo.State state, String id, byte kind) { this.state = state; this.id = id; }

    @Override
    String sql() { return "UPDATE workspec SET state=? WHERE id=?"; }

    @Override
    Object run(SQLiteConnection connection, SQLiteStatement statement) {
        statement.bindLong(1, WorkTypeConverters.stateToInt(state));
        statement.bindText(2, id);
        return changed(connection, statement);
    }
}
