/*
 * Each method hands on to Lazies.create, returning its Adapter.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

// Stands in for kotlin.LazyKt.lazy under another invented name; see Lazies.
public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue create(Function0 initializer) {
        return Lazies.create(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    public static LazyValue create(LazyThreadSafetyMode mode, Function0 initializer) {
        return Lazies.create(mode, initializer);
    }

    public static LazyValue lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return Lazies.create(mode, initializer);
    }
}
