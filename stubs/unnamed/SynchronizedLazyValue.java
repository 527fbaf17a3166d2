// Stands in for kotlin.SynchronizedLazyImpl, the class that `lazy { }` builds (callers write
// `new LazyValue(initializer)`, LazyValue being the Lazy interface): hands on to kotlin.LazyKt.lazy,
// the library's synchronized lazy, through the adapter Lazies already gives, answering LazyValue and kotlin.Lazy.
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazyValue extends Lazies.Adapter {
    public SynchronizedLazyValue(Function0<Object> initializer) {
        super(LazyKt.lazy(initializer));
    }
}
