// Compose's TextUnit read from its packed long (the unit type in bits 32-39, the Float's bits in the
// low 32, as androidx.compose.ui.unit.TextUnitKt.pack lays it out; TextUnit's own accessors are
// value-class members that Java cannot call).
package unnamed;

public final class TextUnits {
    private TextUnits() {}

    public static long typeOf(long packed) { return packed & 0xFF00000000L; }

    public static float rawValueOf(long packed) { return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)); }

    public static float valueOf(long packed) { return rawValueOf(packed); }
}
