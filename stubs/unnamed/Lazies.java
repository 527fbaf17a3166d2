/*
 * Each factory wraps the real Lazy from LazyKt.lazy in Adapter, which reports isReady the same as
 * isInitialized.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

// Stands in for kotlin.LazyKt.lazy (lazy(initializer) and lazy(mode, initializer)) under several
// invented names: the real kotlin.Lazy does the work, seen through the app's LazyValue.
public final class Lazies {
    private Lazies() {
    }

    public static LazyValue create(LazyThreadSafetyMode mode, Function0 initializer) {
        return new Adapter(LazyKt.lazy(mode, initializer));
    }

    public static LazyValue lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return create(mode, initializer);
    }

    public static LazyValue lazyOf(LazyThreadSafetyMode mode, Function0 initializer) {
        return create(mode, initializer);
    }

    static class Adapter implements LazyValue, kotlin.Lazy<Object> {
        final kotlin.Lazy<Object> lazy;

        Adapter(kotlin.Lazy<Object> lazy) {
            this.lazy = lazy;
        }

        @Override
        public Object getValue() { return lazy.getValue(); }

        @Override
        public boolean isReady() { return lazy.isInitialized(); }

        @Override
        public boolean isInitialized() { return lazy.isInitialized(); }

        @Override
        public String toString() { return lazy.toString(); }
    }
}
