package unnamed;

/**
 * Immutable record of one queued remote write with its attempt count and timestamps.
 */
public final class RemoteWriteQueueItem  {

    public final int id;
    public final RemoteWriteMethod method;
    public final RemoteResource resource;
    public final String entityItemId;
    public final long timeQueued;
    public final int attemptCount;
    public final long timeWritten;
    public final String accountGuid;

    public RemoteWriteQueueItem(int id, RemoteWriteMethod method, RemoteResource resource, String entityItemId, long timeQueued, int attemptCount, long timeWritten, String accountGuid) {
        this.id = id;
        this.method = method; this.resource = resource; this.entityItemId = entityItemId; this.timeQueued = timeQueued;
        this.attemptCount = attemptCount; this.timeWritten = timeWritten; this.accountGuid = accountGuid;
    }

    /**
     * Method and resource are compared by reference, while the string fields are compared
     * null-safely.
     */
    @Override
    public final boolean equals(Object other) { return this == other || other instanceof RemoteWriteQueueItem o && id == o.id && method == o.method && resource == o.resource && EqualityUtils.areEqual(entityItemId, o.entityItemId) && timeQueued == o.timeQueued && attemptCount == o.attemptCount && timeWritten == o.timeWritten && EqualityUtils.areEqual(accountGuid, o.accountGuid); }

    @Override
    public final int hashCode() {
        // Every field is folded in with multiplier 31, in the same order as equals.
        int result = Integer.hashCode(id) * 31;
        int withMethod = (method.hashCode() + result) * 31;
        int withQueued = CodeHelpers.hashLong(TextHelpers.hashString((resource.hashCode() + withMethod) * 31, entityItemId, 31), 31, timeQueued);
        int withWritten = CodeHelpers.hashLong(StringUtils.combineInt(attemptCount, withQueued, 31), 31, timeWritten);
        // accountGuid is dereferenced directly here, so a null guid throws, even though equals
        // tolerates it.
        return accountGuid.hashCode() + withWritten;
    }

    @Override
    public final String toString() {
        // The text uses the entity's column names, which differ from the field names.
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
