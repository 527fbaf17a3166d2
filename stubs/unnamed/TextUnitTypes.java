// Compose's TextUnitType comparison (a value class over the raw type; equals-impl0 is ==).
package unnamed;

public final class TextUnitTypes {
    private TextUnitTypes() {}

    public static boolean sameType(long a, long b) { return a == b; }

    public static boolean isSame(long a, long b) { return sameType(a, b); }
}
