package unnamed;

// Stands in for an R8-outlined helper class; throwInitializerError builds the always-throwing handlers' exception
// (see ExceptionFactory). Other areas add their own outlined members here.
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static RuntimeException throwInitializerError(Object value) {
        return ExceptionFactory.create(value);
    }
}
