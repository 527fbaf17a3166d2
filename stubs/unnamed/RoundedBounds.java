// Stands in for Compose's RoundRect (androidx.compose.ui.geometry.RoundRect) with its edges as
// fields; wraps the library's RoundRect, which answers equality, hashing and text.
package unnamed;

import androidx.compose.ui.geometry.RoundRect;

public final class RoundedBounds {
    public final RoundRect real;
    public final float left, top, right, bottom;

    public RoundedBounds(RoundRect real) {
        this.real = real;
        left = real.getLeft(); top = real.getTop(); right = real.getRight(); bottom = real.getBottom();
    }

    @Override public boolean equals(Object o) { return o instanceof RoundedBounds && real.equals(((RoundedBounds) o).real); }

    @Override public int hashCode() { return real.hashCode(); }

    @Override public String toString() { return real.toString(); }
}
