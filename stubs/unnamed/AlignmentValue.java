// Stands in for androidx.compose.ui.Alignment and its Horizontal and Vertical parts (also named HorizontalAlignment
// and VerticalAlignment, which extend it; the last is the one made); Alignments holds the ones the callers use.
package unnamed;

public class AlignmentValue implements RealValue {
    public final Object real;

    AlignmentValue(Object real) { this.real = real; }

    @Override public Object real() { return real; }
}
