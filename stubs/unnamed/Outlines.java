package unnamed;

// Stands in for an R8-outlined helper class; unexpected builds the always-throwing handlers' exception
// (see ExceptionFactory). Other areas add their own outlined members here.
public final class Outlines {
    private Outlines() {
    }

    public static RuntimeException unexpected(Object value) {
        return ExceptionFactory.create(value);
    }
}
