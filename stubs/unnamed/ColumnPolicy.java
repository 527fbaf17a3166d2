// A measure policy under another name: see MeasurePolicy.
package unnamed;

public class ColumnPolicy extends LayoutPolicy {
    ColumnPolicy(androidx.compose.ui.layout.MeasurePolicy real) { super(real); }
}
