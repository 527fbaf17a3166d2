// Compose's line lookup for an offset (upstream or downstream at a line break), internal to
// ui-text: hands on to androidx.compose.ui.text.android.LayoutCompat_androidKt.getLineForOffset.
package unnamed;

import android.text.Layout;
import androidx.compose.ui.text.android.LayoutCompat_androidKt;

public final class LayoutLines {
    private LayoutLines() {}

    public static int lineForOffset(Layout layout, int offset, boolean upstream) {
        return LayoutCompat_androidKt.getLineForOffset(layout, offset, upstream);
    }
}
