// Stands in for androidx.compose.foundation.gestures.Orientation: each value carries the real one.
package unnamed;

public enum AxisOrientation {
    Vertical(androidx.compose.foundation.gestures.Orientation.Vertical),
    Horizontal(androidx.compose.foundation.gestures.Orientation.Horizontal);

    public final androidx.compose.foundation.gestures.Orientation real;

    AxisOrientation(androidx.compose.foundation.gestures.Orientation real) { this.real = real; }
}
