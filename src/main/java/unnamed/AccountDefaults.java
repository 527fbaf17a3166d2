/*
 * Holds three string-resource accessors built lazily: each provider is created on the first read
 * of its field, and its byte argument picks which resource it yields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Generated string-resource accessors (Res.string.*): see StringTable. */
public final class AccountDefaults {
    public static final Lazy saturday = LazyKt.lazy(new StringResourceProvider3((byte) 12));
    public static final Lazy required = LazyKt.lazy(new StringResourceProvider3((byte) 3));
    /** The message for an invite code left blank (invalid_invite_code). */
    public static final Lazy defaultAccount = LazyKt.lazy(new StringResourceSupplier2((byte) 22));
}
