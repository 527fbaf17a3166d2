/*
 * Loads one class record and the rows related to it, keyed by a guid hash, from the database
 * connection passed to invoke. The statement is stepped twice. The first pass over every matching
 * row builds a map from guid hash to an empty list, and the collector then fills those lists
 * through the same connection. The statement is then reset, and its first row is mapped into a
 * ClassEntity paired with its filled list. The result is null when no row matches, the statement
 * is closed on every path, and any throwable, checked or not, reaches the caller unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ClassEntityQuery implements ResultCallback {
    /**
     * Chooses the switch branch in invoke. Kind 0 takes case 0, and every other value takes the
     * default branch, which performs the same query and mapping steps.
     */
    public final byte kind;
    /**
     * Bound as the query's only parameter, so only rows whose cGuidHash equals this value are
     * read.
     */
    public final long guidHash;
    /**
     * Receives the connection and the map of empty lists after the first pass, and fills the lists
     * in place before the entity is built.
     */
    public final RelationCollector relationCollector;

    public ClassEntityQuery(long guidHash, RelationCollector relationCollector, byte kind) {
        this.kind = kind;
        this.guidHash = guidHash;
        this.relationCollector = relationCollector;
    }

    @Override
    public final Object invoke(Object obj) {
        // Wraps the whole body so that any throwable, including checked ones from the statement
        // layer, goes through sneakyThrow instead of being wrapped.
        try {
            byte variant = kind;
            RelationCollector collector = relationCollector;
            long hash = guidHash;
            switch (variant) {
                case 0:
                    {
                        DbConnection connection = (DbConnection) obj;
                        // Dereferences the argument so that a null connection fails with
                        // NullPointerException before any statement is prepared.
                        connection.getClass();
                        DbStatement statement = connection.prepare("\n        SELECT * \n         FROM ClassEntity\n        WHERE ClassEntity.cGuidHash = ?\n    ");
                        ClassEntityDetails details;
                        try {
                            // Binds the guid hash at index 1, the single placeholder in the query.
                            // It must happen before the first step or no rows would match.
                            statement.bindLong(hash, 1);
                            // Each column index is looked up by name once and throws if the column
                            // is absent, so a renamed column fails here before any row is read.
                            int guidColumn = StatementUtils.getColumnIndexOrThrow(statement, "cGuid");
                            int guidHashColumn = StatementUtils.getColumnIndexOrThrow(statement, "cGuidHash");
                            int titleColumn = StatementUtils.getColumnIndexOrThrow(statement, "cTitle");
                            int statusColumn = StatementUtils.getColumnIndexOrThrow(statement, "cStatus");
                            int descriptionColumn = StatementUtils.getColumnIndexOrThrow(statement, "cDescription");
                            int lastModifiedColumn = StatementUtils.getColumnIndexOrThrow(statement, "cLastModified");
                            int storedColumn = StatementUtils.getColumnIndexOrThrow(statement, "cStored");
                            int teacherInviteColumn = StatementUtils.getColumnIndexOrThrow(statement, "cTeacherInviteGuid");
                            int studentInviteColumn = StatementUtils.getColumnIndexOrThrow(statement, "cStudentInviteGuid");
                            // First pass: one empty relation list per guid hash, filled by the collector
                            LongKeyMap related = new LongKeyMap(null);
                            // First pass over all matching rows. Because every row shares the
                            // bound hash, the map ends with at most one key, and containsKey keeps
                            // a duplicate row from replacing the list already stored.
                            while (statement.step()) {
                                long key = statement.getLong(guidHashColumn);
                                if (!related.containsKey(key)) {
                                    related.put(key, new ArrayList<>());
                                }
                            }
                            // Rewinds the statement so the step below reads the first row again.
                            // Without it the cursor would already be past the last row and step
                            // would return false.
                            statement.reset();
                            // Must run after the map holds every key and before the row is read.
                            // The lists handed to ClassEntityDetails are the same objects the
                            // collector filled.
                            collector.collect(connection, related);
                            // Only the first row is mapped. If several rows share the hash, the
                            // rest are ignored here, although they still contributed keys in the
                            // first pass.
                            if (statement.step()) {
                                String guid = statement.getText(guidColumn);
                                long guidHashValue = statement.getLong(guidHashColumn);
                                String title = statement.getText(titleColumn);
                                // The status column is read as a long and narrowed to int before
                                // conversion to ClassStatus.
                                ClassStatus status = StatusConverters.toClassStatus((int) statement.getLong(statusColumn));
                                String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                                // A SQL NULL is passed to the converter as a null Long. A null
                                // result throws IllegalStateException, so lastModified is
                                // required, and stored below follows the same rule.
                                TimeInstant lastModified = InstantConverters.fromEpochMillis(statement.isNull(lastModifiedColumn) ? null : Long.valueOf(statement.getLong(lastModifiedColumn)));
                                if (lastModified == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                TimeInstant stored = InstantConverters.fromEpochMillis(statement.isNull(storedColumn) ? null : Long.valueOf(statement.getLong(storedColumn)));
                                if (stored == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                String teacherInviteGuid = statement.isNull(teacherInviteColumn) ? null : statement.getText(teacherInviteColumn);
                                String studentInviteGuid = statement.isNull(studentInviteColumn) ? null : statement.getText(studentInviteColumn);
                                ClassEntity entity = new ClassEntity(guid, guidHashValue, title, status, description, lastModified, stored, teacherInviteGuid, studentInviteGuid);
                                // Looks up the list by the row's own guid hash. That key was
                                // inserted during the first pass, so the null check only guards
                                // against the collector having removed it.
                                Object relatedRows = related.get(statement.getLong(guidHashColumn));
                                if (relatedRows == null) {
                                    throw new IllegalStateException("Required value was null.");
                                }
                                List list = (List) relatedRows;
                                details = new ClassEntityDetails(entity, list);
                            } else {
                                details = null;
                            }
                        } finally {
                            statement.close();
                        }
                        // Returns null when the query matched no row, after the finally block has
                        // closed the statement.
                        return details;
                    }
                // Reached for every kind other than 0, and repeats the same prepare, bind,
                // two-pass read and close sequence as case 0.
                default:
                    {
                        DbConnection connection = (DbConnection) obj;
                        connection.getClass();
                        DbStatement statement = connection.prepare("\n        SELECT * \n         FROM ClassEntity\n        WHERE ClassEntity.cGuidHash = ?\n    ");
                        ClassEntityDetails details;
                        try {
                            statement.bindLong(hash, 1);
                            int guidColumn = StatementUtils.getColumnIndexOrThrow(statement, "cGuid");
                            int guidHashColumn = StatementUtils.getColumnIndexOrThrow(statement, "cGuidHash");
                            int titleColumn = StatementUtils.getColumnIndexOrThrow(statement, "cTitle");
                            int statusColumn = StatementUtils.getColumnIndexOrThrow(statement, "cStatus");
                            int descriptionColumn = StatementUtils.getColumnIndexOrThrow(statement, "cDescription");
                            int lastModifiedColumn = StatementUtils.getColumnIndexOrThrow(statement, "cLastModified");
                            int storedColumn = StatementUtils.getColumnIndexOrThrow(statement, "cStored");
                            int teacherInviteColumn = StatementUtils.getColumnIndexOrThrow(statement, "cTeacherInviteGuid");
                            int studentInviteColumn = StatementUtils.getColumnIndexOrThrow(statement, "cStudentInviteGuid");
                            // First pass: one empty relation list per guid hash, filled by the collector
                            LongKeyMap related = new LongKeyMap(null);
                            while (statement.step()) {
                                long key = statement.getLong(guidHashColumn);
                                if (!related.containsKey(key)) {
                                    related.put(key, new ArrayList<>());
                                }
                            }
                            statement.reset();
                            collector.collect(connection, related);
                            if (statement.step()) {
                                String guid = statement.getText(guidColumn);
                                long guidHashValue = statement.getLong(guidHashColumn);
                                String title = statement.getText(titleColumn);
                                ClassStatus status = StatusConverters.toClassStatus((int) statement.getLong(statusColumn));
                                String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                                TimeInstant lastModified = InstantConverters.fromEpochMillis(statement.isNull(lastModifiedColumn) ? null : Long.valueOf(statement.getLong(lastModifiedColumn)));
                                if (lastModified == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                TimeInstant stored = InstantConverters.fromEpochMillis(statement.isNull(storedColumn) ? null : Long.valueOf(statement.getLong(storedColumn)));
                                if (stored == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.");
                                }
                                String teacherInviteGuid = statement.isNull(teacherInviteColumn) ? null : statement.getText(teacherInviteColumn);
                                String studentInviteGuid = statement.isNull(studentInviteColumn) ? null : statement.getText(studentInviteColumn);
                                ClassEntity entity = new ClassEntity(guid, guidHashValue, title, status, description, lastModified, stored, teacherInviteGuid, studentInviteGuid);
                                Object relatedRows = related.get(statement.getLong(guidHashColumn));
                                if (relatedRows == null) {
                                    throw new IllegalStateException("Required value was null.");
                                }
                                List list = (List) relatedRows;
                                details = new ClassEntityDetails(entity, list);
                            } else {
                                details = null;
                            }
                        } finally {
                            statement.close();
                        }
                        return details;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, so callers see the exact exception
            // type the database layer raised.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape a method that does not declare it.
     * It never returns normally, and the RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
