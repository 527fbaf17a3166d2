// A measure policy under another name: see MeasurePolicy.
package unnamed;

public class RowPolicy extends ColumnMeasurePolicy {
    RowPolicy(androidx.compose.ui.layout.MeasurePolicy real) { super(real); }
}
