// Stands in for Kotlin equality (Intrinsics.areEqual) under another name.
package unnamed;

import java.util.Objects;

public final class Equality {
    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }

    public static boolean equal(Object a, Object b) { return Objects.equals(a, b); }
}
