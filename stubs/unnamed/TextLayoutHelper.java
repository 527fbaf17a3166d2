// Stands in for Compose's text layout (androidx.compose.ui.text.android.TextLayout, internal to
// ui-text) as HorizontalPositionCache (LineOffsetMeasurer) reads it: wraps the real TextLayout and
// hands each call on to it; `textLayout` is its android.text.Layout.
package unnamed;

import android.text.Layout;
import androidx.compose.ui.text.android.TextLayout;

public final class TextLayoutHelper {
    public final TextLayout real;
    public final Layout textLayout;

    public TextLayoutHelper(TextLayout real) {
        this.real = real;
        this.textLayout = real.getLayout();
    }

    public int lineEnd(int line) { return real.getLineEnd(line); }

    public float primaryHorizontal(int offset, boolean upstream) { return real.getPrimaryHorizontal(offset, upstream); }

    public float secondaryHorizontal(int offset, boolean upstream) { return real.getSecondaryHorizontal(offset, upstream); }
}
