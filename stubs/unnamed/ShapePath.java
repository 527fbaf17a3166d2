// Stands in for Compose's Path (androidx.compose.ui.graphics.Path): wraps the library's path, and
// addRounded hands a rounded rectangle on to its addRoundRect.
package unnamed;

import androidx.compose.ui.graphics.Path;

public final class ShapePath {
    public final Path real;

    public ShapePath(Path real) { this.real = real; }

    public static void addRounded(ShapePath path, RoundedBounds bounds) {
        path.real.addRoundRect(bounds.real, Path.Direction.CounterClockwise);
    }
}
