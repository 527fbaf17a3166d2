// Outlined throw helpers of several libraries; the serializers' ones (unknownIndex and its other
// names) throw kotlinx.serialization's UnknownFieldException(index) for an element index they don't know.
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class ValidationUtils {
    public static void unknownIndex(int index) { throw new UnknownFieldException(index); }

    public static void throwUnknownIndex(int index) { unknownIndex(index); }

    public static void unknownField(int index) { unknownIndex(index); }

    public static void unexpected(int index) { unknownIndex(index); }

    public static void missingField(int index) { unknownIndex(index); }

    public static void d(int index) { unknownIndex(index); }

    /** An outlined rejection: reading past the end, or a value that must be absent. */
    /** Logs a programming error the user can carry on from (an index with no item). */
    public static void report(String message, Object value) { android.util.Log.w("ValidationUtils", message + value); }

    public static void fail() { throw new java.util.NoSuchElementException(); }

    /** jsoup's Validate-style rethrow of a checked exception, unchecked. */
    public static void rethrow(Throwable e) { throw new RuntimeException(e); }

    /** HandlerExecutor's refusal when its handler no longer takes messages. */
    public static void reportRejected(android.os.Handler handler) {
        throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
    }

    /** Kotlin's NoSuchElementException from an iterator past its end. */
    public static void noSuchElement() { throw new java.util.NoSuchElementException(); }

    /** Kotlin's error(message + value). */
    public static void failWith(String message, Object value) { throw new IllegalStateException(message + value); }

    /** Kotlin's error(prefix + value + suffix), its parts outlined in that order: value, suffix, prefix. */
    public static void fail(Object value, String suffix, String prefix) { throw new IllegalStateException(prefix + value + suffix); }
}
