// Stands in for the foundation-layout measure policies of Column, Row and Box (ColumnKt, RowKt, BoxKt), under the
// holder names the callers use (ColumnLayout, ColumnPolicies, BoxLayouts, BoxLayout extend it; RowLayout and
// RowPolicies too, with their own `policy`).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

public class ColumnLayouts {
    ColumnLayouts() {}

    public static BoxMeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return new BoxMeasurePolicy(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) ComposeFns.real(arrangement),
                (Alignment.Horizontal) ComposeFns.real(alignment), composer.real, changed));
    }
    public static BoxMeasurePolicy columnPolicy(Object arrangement, Object alignment, UiComposer composer, int changed) { return columnMeasurePolicy(arrangement, alignment, composer, changed); }
    public static BoxMeasurePolicy measurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) { return columnMeasurePolicy(arrangement, alignment, composer, changed); }
    public static BoxMeasurePolicy policy(Object arrangement, Object alignment, UiComposer composer, int changed) { return columnMeasurePolicy(arrangement, alignment, composer, changed); }

    public static BoxMeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, UiComposer composer, int changed) {
        return new BoxMeasurePolicy(RowKt.rowMeasurePolicy((Arrangement.Horizontal) ComposeFns.real(arrangement),
                (Alignment.Vertical) ComposeFns.real(alignment), composer.real, changed));
    }

    public static BoxMeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) ComposeFns.real(alignment), propagateMinConstraints));
    }
    public static BoxMeasurePolicy box(Object alignment, boolean propagate) { return boxMeasurePolicy(alignment, propagate); }
    public static BoxMeasurePolicy boxMeasure(Object alignment, boolean propagate) { return boxMeasurePolicy(alignment, propagate); }
    public static BoxMeasurePolicy measurePolicy(Object alignment, boolean propagate) { return boxMeasurePolicy(alignment, propagate); }
    /** The top-start box policy that does not pass its minimum constraints on. */
    public static BoxMeasurePolicy rememberBoxMeasurePolicy(UiComposer composer) { return boxMeasurePolicy(Alignments.TOP_START, false); }
}
