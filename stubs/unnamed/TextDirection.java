package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

// Stands in for Compose's ResolvedTextDirection (Ltr, Rtl) under an invented name: one instance per
// real direction, so callers compare them by identity; of() maps the real value to it.
public final class TextDirection {
    public static final TextDirection Ltr = new TextDirection(ResolvedTextDirection.Ltr);
    public static final TextDirection Rtl = new TextDirection(ResolvedTextDirection.Rtl);

    public final ResolvedTextDirection resolved;

    private TextDirection(ResolvedTextDirection resolved) {
        this.resolved = resolved;
    }

    public static TextDirection of(ResolvedTextDirection direction) {
        return direction == ResolvedTextDirection.Rtl ? Rtl : Ltr;
    }
}
