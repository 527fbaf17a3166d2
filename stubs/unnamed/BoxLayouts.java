// The layout measure policies under another name: see ColumnLayouts. clip is the real clipToBounds.
package unnamed;

public class BoxLayouts extends ColumnLayouts {
    public static EmptyModifier clip(UiModifier modifier) {
        return UiModifier.INSTANCE.then(androidx.compose.ui.draw.ClipKt.clipToBounds(modifier.real));
    }
}
