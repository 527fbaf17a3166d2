// A measure policy under another name: see MeasurePolicy.
package unnamed;

public class MeasureRule extends RowMeasurePolicy {
    MeasureRule(androidx.compose.ui.layout.MeasurePolicy real) { super(real); }
}
