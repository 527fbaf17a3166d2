package unnamed;

// Stands in for kotlin.jvm.internal.Intrinsics.areEqual under an invented class name.
public final class EqualityCheck {
    private EqualityCheck() {
    }

    public static boolean areEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
