package unnamed;

// Stands in for kotlin.jvm.internal.Intrinsics, which the Java callers name without its package;
// each member hands on to the real one.
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /**
     * The exception is thrown with its full stack trace, while the Kotlin runtime's version first
     * strips its own Intrinsics frames from it.
     */
    public static void throwKotlinNothingValueException() {
        throw new kotlin.KotlinNothingValueException();
    }
}
