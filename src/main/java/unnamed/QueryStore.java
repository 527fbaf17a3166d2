/*
 * Runs one prepared query object per method against the Room database through DbRunner.perform.
 * Lookups pass true and false as the two flags and cast the result to their return type; writes
 * pass false and true, and updateStatus and updateUserName also unwrap the result as a Number that
 * is then dropped.
 */
package unnamed;

// WorkManager's compiled WorkSpecDao (the library's own runs); its SQL lambdas are in stubs/unnamed/WorkSpecQueries.java.

public final class QueryStore {
    public final androidx.room.RoomDatabase database;
    public final StatementHolder scratchSpace;

    public QueryStore(final androidx.room.RoomDatabase database) {
        this.database = database;
        this.scratchSpace = new StatementHolder((byte) 6);
    }

    public final androidx.work.WorkInfo.State findUserByName(final String name) {
        // Each method first rejects a null string argument with NullPointerException.
        name.getClass();
        // The same NameQuery class serves both lookups; only the kind byte, 6 here and 5 in
        // findSettingByKey, tells them apart.
        NameQuery preparedStatement = new NameQuery(name, (byte) 6);
        return (androidx.work.WorkInfo.State) DbRunner.perform(this.database, true, false, preparedStatement);
    }

    public final WorkSpecModel findSettingByKey(final String key) {
        key.getClass();

        NameQuery query = new NameQuery(key, (byte) 5);
        return (WorkSpecModel) DbRunner.perform(this.database, true, false, query);
    }

    public final void updateStatus(final long id, final String value) {
        value.getClass();
        // The result is cast to Number below, so perform must return one here or
        // ClassCastException follows; the int itself is unused.
        IdQuery query = new IdQuery(id, value, (byte) 2);
        ((Number) DbRunner.perform(this.database, false, true, query)).intValue();
    }

    public final void insertNote(final int noteId, final String content) {
        content.getClass();
        IndexQuery query = new IndexQuery(content, noteId, (byte) 1);
        DbRunner.perform(this.database, false, true, query);
    }

    public final void saveDraft(final long noteId, final String content) {
        content.getClass();
        IdQuery query = new IdQuery(noteId, content, (byte) 3);
        DbRunner.perform(this.database, false, true, query);
    }

    public final void updateUserName(final androidx.work.WorkInfo.State user, final String name) {
        name.getClass();
        RecordQuery query = new RecordQuery(user, name, (byte) 18);
        ((Number) DbRunner.perform(this.database, false, true, query)).intValue();
    }

    public final void deleteNote(final int noteId, final String content) {
        content.getClass();
        // The two-argument IndexQuery constructor takes noteId first and passes no kind, unlike
        // insertNote, which passes content, noteId and kind 1.
        IndexQuery query = new IndexQuery(noteId, content);
        DbRunner.perform(this.database, false, true, query);
    }
}
