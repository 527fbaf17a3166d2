// Stands in for androidx.compose.ui.unit.Density (it is the real one), with the conversions the first-commit
// densities implement under plain names: sp from px, px from sp (packed TextUnit).
package unnamed;

public interface Density extends androidx.compose.ui.unit.Density {
    long toSp(float px);

    float toPx(long sp);

    /** The outlined text field's top padding (dp) at the composition's density: TextFieldPaddings.top. */
    static float topPadding(UiComposer composer) { return TextFieldPaddings.top(composer); }
}
