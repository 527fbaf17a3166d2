package unnamed;

import java.util.ConcurrentModificationException;

// Stands in for R8-outlined throws of kotlin-stdlib's check/require/error and of the androidx
// Preconditions: each throws the exception its name says.
public final class Preconditions {
    private Preconditions() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkUnchanged() {
        throw new ConcurrentModificationException();
    }
}
