// Stands in for androidx.compose.ui.unit.Constraints (packed) as a cached text layout holds them.
package unnamed;

public final class TextMeasure {
    public final long packed;

    TextMeasure(long packed) { this.packed = packed; }
}
