// Stands in for androidx.compose.ui.unit.Density (it is the real one), with the conversions the first-commit
// densities implement under plain names: sp from px, px from sp (packed TextUnit).
package unnamed;

public interface Density extends androidx.compose.ui.unit.Density {
    long toSp(float px);

    float toPx(long sp);

    /** The outlined text field's top padding (dp) at the composition's density: TextFieldPaddings.top. */
    static float topPadding(UiComposer composer) { return TextFieldPaddings.top(composer); }

    /** A packed DpSize in pixels as a packed Size (the real DpSize.toSize: each side times the density). */
    default long toSize(long dpSize) {
        float w = Float.intBitsToFloat((int) (dpSize >> 32)) * getDensity();
        float h = Float.intBitsToFloat((int) dpSize) * getDensity();
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xffffffffL);
    }
}
