// Stands in for Compose's FontScaleConverter under the names pxToSp/spToPx: it IS the real
// converter (androidx.compose.ui.unit.fontscaling.FontScaleConverter); each name hands on to the
// library's member.
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public interface FontScaling extends FontScaleConverter {
    default float pxToSp(float value) { return convertDpToSp(value); }

    default float spToPx(float value) { return convertSpToDp(value); }
}
