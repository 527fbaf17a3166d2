// A measure policy under another name: see MeasurePolicy.
package unnamed;

public class RowMeasurePolicy extends RowPolicy {
    RowMeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) { super(real); }
}
