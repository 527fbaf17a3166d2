// Stands in for androidx.compose.ui.text.TextLayoutResult as a cached text layout holds it.
package unnamed;

public final class TextLayoutInfo implements RealValue {
    public final androidx.compose.ui.text.TextLayoutResult real;

    TextLayoutInfo(androidx.compose.ui.text.TextLayoutResult real) { this.real = real; }

    @Override public Object real() { return real; }
}
