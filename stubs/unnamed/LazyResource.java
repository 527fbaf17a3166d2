// Stands in for a library lazy value; hands on to kotlin.LazyKt.lazy.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyResource {
    public final Lazy lazy;

    public LazyResource(Function0 loader) { this.lazy = LazyKt.lazy(loader); }

    public Object getValue() { return lazy.getValue(); }
}
