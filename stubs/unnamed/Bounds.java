// Stands in for Compose's Rect (androidx.compose.ui.geometry.Rect) with its edges as fields;
// real() is the library's Rect.
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class Bounds {
    public final float left, top, right, bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left; this.top = top; this.right = right; this.bottom = bottom;
    }

    public Rect real() { return new Rect(left, top, right, bottom); }

    @Override public boolean equals(Object o) { return o instanceof Bounds && real().equals(((Bounds) o).real()); }

    @Override public int hashCode() { return real().hashCode(); }

    @Override public String toString() { return real().toString(); }
}
