package unnamed;

// Stands in for Kotlin's Intrinsics.checkNotNull, which does the check.
public final class NullChecks {
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
