// Stands in for a Kotlin Lazy built from a factory; hands on to kotlin.LazyKt.lazy.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyHolder {
    public final Lazy lazy;

    public LazyHolder(Function0 factory) { this.lazy = LazyKt.lazy(factory); }

    public Object getValue() { return lazy.getValue(); }
}
