// A measure policy under another name: see MeasurePolicy.
package unnamed;

public class LayoutPolicy extends MeasurePolicy {
    LayoutPolicy(androidx.compose.ui.layout.MeasurePolicy real) { super(real); }
}
