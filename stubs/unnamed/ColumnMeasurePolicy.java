// A measure policy under another name: see MeasurePolicy.
package unnamed;

public class ColumnMeasurePolicy extends ColumnPolicy {
    ColumnMeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) { super(real); }
}
