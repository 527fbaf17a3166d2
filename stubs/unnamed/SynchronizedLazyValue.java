// Stands in for kotlin.SynchronizedLazyImpl, the class that `lazy { }` builds (callers write
// `new LazyValue(initializer)`, LazyValue being the Lazy interface): hands on to kotlin.LazyKt.lazy,
// the library's synchronized lazy, and answers both LazyValue and kotlin.Lazy.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazyValue implements LazyValue<Object>, Lazy<Object> {
    private final Lazy<Object> lazy;

    public SynchronizedLazyValue(Function0<Object> initializer) {
        this.lazy = LazyKt.lazy(initializer);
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
