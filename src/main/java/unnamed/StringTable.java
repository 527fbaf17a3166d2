/*
 * Each field is a kotlin.Lazy around a provider object built with a byte; LazyKt.lazy calls the
 * provider only on the first read of value, under a lock, and keeps that result for every later
 * read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Generated string-resource accessors (Res.string.*): each a lazy string resource from its provider. */
public final class StringTable {
    public static final Lazy sunday = LazyKt.lazy(new StringResourceFactory((byte) 5));
    public static final Lazy tuesday = LazyKt.lazy(new StringResourceProvider5((byte) 20));
    public static final Lazy wednesday = LazyKt.lazy(new StringResources((byte) 18));
    public static final Lazy thursday = LazyKt.lazy(new StringResourceFactory((byte) 25));
    public static final Lazy today = LazyKt.lazy(new StringResourceProvider5((byte) 3));
}
