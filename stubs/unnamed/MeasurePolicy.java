// Stands in for androidx.compose.ui.layout.MeasurePolicy as the callers hold it (also named LayoutPolicy,
// ColumnPolicy, ColumnMeasurePolicy, RowPolicy, RowMeasurePolicy, MeasureRule and BoxMeasurePolicy, which extend it
// in that order; the last is the one made). Node setters hand the real policy on.
package unnamed;

public class MeasurePolicy implements RealValue {
    public final androidx.compose.ui.layout.MeasurePolicy real;

    MeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) { this.real = real; }

    @Override public Object real() { return real; }
}
