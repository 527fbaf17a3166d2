/*
 * Each field maps to an xrq-prefixed column; equals, hashCode and toString cover all eight fields,
 * so two rows are equal only when every column matches.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Immutable record of one queued remote write with its attempt count and timestamps.
 * The Room entity of the xAPI write queue (XapiRemoteWriteQueueItemEntity to Kotlin callers).
 */
@Entity(tableName = "XapiRemoteWriteQueueItemEntity")
public final class RemoteWriteQueueItem  {

    /**
     * With autoGenerate, Room treats id 0 as unset and assigns a key on insert; any other value is
     * stored as given.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "xrqItemId") public final int id;
    @ColumnInfo(name = "xrqMethod") public final Action method;
    @ColumnInfo(name = "xrqResource") public final EntryKind resource;
    @ColumnInfo(name = "xrqEntityItemId") public final String entityItemId;
    @ColumnInfo(name = "xrqTimeQueued") public final long timeQueued;
    @ColumnInfo(name = "xrqAttemptCount") public final int attemptCount;
    @ColumnInfo(name = "xrqTimeWritten") public final long timeWritten;
    @ColumnInfo(name = "xrqAccountGuid") public final String accountGuid;

    /** The write's method (RemoteWriteMethod): INSERT = PUT, UPDATE = POST, DELETE. */
    public enum Action {
        INSERT, UPDATE, DELETE;
        /**
         * PUT and POST are aliases, not extra constants: PUT == INSERT, values() still returns
         * three entries, and PUT.name() is "INSERT", so Room stores an alias under its base name.
         */
        public static final Action PUT = INSERT;
        public static final Action POST = UPDATE;
    }

    /** The written resource (RemoteResource): statement, activity profile, state, agent profile. */
    public enum EntryKind {
        STATEMENT_REF, SERVICE_ACTION, STATE_QUERY, SERVICE_REQUEST;
        /**
         * These four aliases likewise resolve to the base constants, so values() has four entries
         * and STATEMENT.name() is "STATEMENT_REF".
         */
        public static final EntryKind STATEMENT = STATEMENT_REF;
        public static final EntryKind ACTIVITY_PROFILE = SERVICE_ACTION;
        public static final EntryKind STATE = STATE_QUERY;
        public static final EntryKind AGENT_PROFILE = SERVICE_REQUEST;
    }

    /** The names the drain reads: the resource, the method and the resource's key. */
    public EntryKind getKind() { return resource; }
    public Action getAction() { return method; }
    public String getData() { return entityItemId; }

    public RemoteWriteQueueItem(int id, Action method, EntryKind resource, String entityItemId, long timeQueued, int attemptCount, long timeWritten, String accountGuid) {
        this.id = id;
        this.method = method; this.resource = resource; this.entityItemId = entityItemId; this.timeQueued = timeQueued;
        this.attemptCount = attemptCount; this.timeWritten = timeWritten; this.accountGuid = accountGuid;
    }

    @Override
    public final boolean equals(Object other) { return this == other || other instanceof RemoteWriteQueueItem o && id == o.id && method == o.method && resource == o.resource && EqualityUtils.areEqual(entityItemId, o.entityItemId) && timeQueued == o.timeQueued && attemptCount == o.attemptCount && timeWritten == o.timeWritten && EqualityUtils.areEqual(accountGuid, o.accountGuid); }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 before adding the next field, in the order
        // id, method, resource, key, time queued, attempt count, time written, account, the same
        // fields equals compares.
        int result = Integer.hashCode(id) * 31;
        int withMethod = (method.hashCode() + result) * 31;
        int withQueued = CodeHelpers.hashLong(TextHelpers.hashString((resource.hashCode() + withMethod) * 31, entityItemId, 31), 31, timeQueued);
        int withWritten = CodeHelpers.hashLong(StringUtils.combineInt(attemptCount, withQueued, 31), 31, timeWritten);
        // method, resource and accountGuid are dereferenced, so hashCode throws
        // NullPointerException if any of them is null.
        return accountGuid.hashCode() + withWritten;
    }

    @Override
    public final String toString() {
        // Labels use the column names, and StringUtils appends the last two fields and the closing
        // parenthesis.
        StringBuilder builder = new StringBuilder("XapiRemoteWriteQueueItemEntity(xrqItemId=");
        builder.append(id);
        builder.append(", xrqMethod=");
        builder.append(method);
        builder.append(", xrqResource=");
        builder.append(resource);
        builder.append(", xrqEntityItemId=");
        builder.append(entityItemId);
        builder.append(", xrqTimeQueued=");
        builder.append(timeQueued);
        builder.append(", xrqAttemptCount=");
        builder.append(attemptCount);
        StringUtils.appendLongField(builder, ", xrqTimeWritten=", timeWritten, ", xrqAccountGuid=");
        return StringUtils.appendAndClose(builder, accountGuid, ")");
    }
}
