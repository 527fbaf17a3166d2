package unnamed;

public final class QueryStore {
    public final SqlDatabase database;
    public final StatementHolder scratchSpace;

    public QueryStore(final SqlDatabase database) {
        this.database = database;
        this.scratchSpace = new StatementHolder((byte) 6);
    }

    public final UserRecord findUserByName(final String name) {
        name.getClass();
        NameQuery preparedStatement = new NameQuery(name, (byte) 6);
        return (UserRecord) DbRunner.perform(this.database, true, false, preparedStatement);
    }

    public final WorkSpecModel findSettingByKey(final String key) {
        key.getClass();

        NameQuery query = new NameQuery(key, (byte) 5);
        return (WorkSpecModel) DbRunner.perform(this.database, true, false, query);
    }

    public final void updateStatus(final long id, final String value) {
        value.getClass();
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

    public final void updateUserName(final UserRecord user, final String name) {
        name.getClass();
        RecordQuery query = new RecordQuery(user, name, (byte) 18);
        ((Number) DbRunner.perform(this.database, false, true, query)).intValue();
    }

    public final void deleteNote(final int noteId, final String content) {
        content.getClass();
        IndexQuery query = new IndexQuery(noteId, content);
        DbRunner.perform(this.database, false, true, query);
    }
}
