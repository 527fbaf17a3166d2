// Stands in for Compose UI's ImageBitmap as the Canvas stand-in takes it: wraps the real one.
package unnamed;

public final class CanvasImage {
    public final androidx.compose.ui.graphics.ImageBitmap real;

    public CanvasImage(androidx.compose.ui.graphics.ImageBitmap real) { this.real = real; }
}
