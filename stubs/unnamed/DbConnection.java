package unnamed;

// Stands in for androidx.sqlite.SQLiteConnection under its invented name: wraps the connection that
// Room hands to a query block and forwards prepare to it.
public final class DbConnection {
    public final androidx.sqlite.SQLiteConnection connection;

    public DbConnection(androidx.sqlite.SQLiteConnection connection) {
        this.connection = connection;
    }

    public DbStatement prepare(String sql) {
        return new DbStatement(connection.prepare(sql));
    }
}
