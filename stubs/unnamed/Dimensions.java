// Compose's Dp equality under another name: Dp is a value class over a Float and its equals-impl0
// (a name Java cannot call) is Float.compare(a, b) == 0, which areEqual spells out.
package unnamed;

public final class Dimensions {
    private Dimensions() {}

    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
