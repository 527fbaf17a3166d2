// Stands in for androidx.compose.ui.geometry.Rect, the bounds that LayoutCoordinates (vo3) gives.
package unnamed;

public final class ft5 implements RealValue {
    public final androidx.compose.ui.geometry.Rect real;

    ft5(androidx.compose.ui.geometry.Rect real) { this.real = real; }

    @Override public Object real() { return real; }
}
