package unnamed;

// Stands in for an R8-outlined helper class: createException builds the always-throwing handlers'
// exception (see ExceptionFactory); hashLong is one Kotlin data-class hash step. Other areas add
// their own outlined members here.
public final class CodeHelpers {
    private CodeHelpers() {
    }

    public static RuntimeException createException(Object value) {
        return ExceptionFactory.create(value);
    }

    public static int hashLong(int hash, int multiplier, long value) {
        return ExceptionFactory.mixLong(hash, multiplier, value);
    }
}
