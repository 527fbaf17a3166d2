package unnamed;

// Stands in for androidx.sqlite.SQLiteStatement under its invented name: wraps the real statement
// and forwards each call (bindLong takes the value first, as the callers write it).
public final class DbStatement {
    public final androidx.sqlite.SQLiteStatement statement;

    public DbStatement(androidx.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(long value, int index) { statement.bindLong(index, value); }
    public boolean step() { return statement.step(); }
    public void reset() { statement.reset(); }
    public void close() { statement.close(); }
    public long getLong(int column) { return statement.getLong(column); }
    public String getText(int column) { return statement.getText(column); }
    public boolean isNull(int column) { return statement.isNull(column); }
}
