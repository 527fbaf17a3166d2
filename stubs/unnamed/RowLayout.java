// The layout measure policies under another name (see ColumnLayouts), where `policy` is the row's.
package unnamed;

public class RowLayout extends ColumnLayouts {
    public static BoxMeasurePolicy policy(Object arrangement, Object alignment, UiComposer composer, int changed) { return rowMeasurePolicy(arrangement, alignment, composer, changed); }
}
