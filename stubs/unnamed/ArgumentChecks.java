package unnamed;

// Stands in for the failing branch of kotlin's require(): throws IllegalArgumentException with the message.
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
