// Compose's TextUnit packing: hands on to androidx.compose.ui.unit.TextUnitKt.pack(type, value).
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnitFactory {
    private TextUnitFactory() {}

    public static long pack(float value, long type) { return TextUnitKt.pack(type, value); }
}
