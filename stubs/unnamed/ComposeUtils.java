// Stands in for small compose helpers the callers use: packed TextUnits (ui-unit's sp/TextUnit: the type, 1 sp, in
// the high word, the value's float bits in the low one) and LaunchedEffect (EffectsKt) keyed on one value.
package unnamed;

import kotlin.jvm.functions.Function2;

public class ComposeUtils {
    ComposeUtils() {}

    public static long textUnit(float value, long type) { return type | (Float.floatToRawIntBits(value) & 0xffffffffL); }

    public static long sp(int value) { return textUnit(value, 0x1_0000_0000L); }

    public static void LaunchedEffect(Object block, UiComposer composer, Object key) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, (Function2) block, composer.real, 0);
        composer.sync();
    }
}
