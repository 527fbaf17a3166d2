package unnamed;

// Stands in for kotlin.jvm.internal.Intrinsics.areEqual (obfuscated name); hands on to it.
public final class ke3 {
    private ke3() {
    }

    public static boolean a(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
