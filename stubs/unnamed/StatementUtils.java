package unnamed;

// Stands in for androidx.room.util.SQLiteStatementUtil under its invented name; hands on to it.
public final class StatementUtils {
    private StatementUtils() {}

    public static int getColumnIndexOrThrow(DbStatement statement, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement.statement, name);
    }
}
