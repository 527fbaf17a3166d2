package unnamed;

// Stands in for an R8-outlined helper class; create builds the always-throwing handlers' exception
// (see ExceptionFactory). Other areas add their own outlined members here.
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static RuntimeException create(Object value) {
        return ExceptionFactory.create(value);
    }
}
