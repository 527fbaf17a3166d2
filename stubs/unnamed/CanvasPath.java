// Stands in for Compose UI's graphics Path as the Canvas stand-in takes it: wraps the real one.
package unnamed;

public final class CanvasPath {
    public final androidx.compose.ui.graphics.Path real;

    public CanvasPath(androidx.compose.ui.graphics.Path real) { this.real = real; }
}
