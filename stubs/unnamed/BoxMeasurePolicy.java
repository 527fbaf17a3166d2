// A measure policy under another name: see MeasurePolicy.
package unnamed;

public class BoxMeasurePolicy extends MeasureRule {
    BoxMeasurePolicy(androidx.compose.ui.layout.MeasurePolicy real) { super(real); }
}
