package unnamed;

// Stands in for an R8-outlined `throw IllegalStateException(message)` (Kotlin's error/check).
public final class Assert {
    private Assert() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
