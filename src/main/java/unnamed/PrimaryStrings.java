/*
 * Holds a string accessor that is built lazily, on first read, by StringResourceProvider8.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Generated string-resource accessors (Res.string.*): see StringTable. */
public final class PrimaryStrings {
    public static final Lazy monday = LazyKt.lazy(new StringResourceProvider8((byte) 7));
}
