// Compose's RoundRect.isSimple (all four corners equal) under another name: hands on to the library.
package unnamed;

import androidx.compose.ui.geometry.RoundRectKt;

public final class RoundedBoundsChecks {
    private RoundedBoundsChecks() {}

    public static boolean isSimple(RoundedBounds bounds) { return RoundRectKt.isSimple(bounds.real); }
}
