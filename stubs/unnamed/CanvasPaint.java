// Stands in for Compose UI's graphics Paint as the Canvas stand-in takes it: wraps the real Paint.
package unnamed;

public final class CanvasPaint {
    public final androidx.compose.ui.graphics.Paint real;

    public CanvasPaint(androidx.compose.ui.graphics.Paint real) { this.real = real; }
}
