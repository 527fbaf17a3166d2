/*
 * Lazily created string resources: each Lazy runs its provider once, on first read, and every
 * later read returns the same resource.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Generated string-resource accessors (Res.string.*): see StringTable. */
public final class Flags2 {
    public static final Lazy dateOrder = LazyKt.lazy(new StringResourceProvider10((byte) 6));
    public static final Lazy dateInFuture = LazyKt.lazy(new StringResourceProvider10((byte) 8));
    public static final Lazy enterInviteCode = LazyKt.lazy(new StringResourceProvider6((byte) 1));
}
