package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Generated string-resource accessors (Res.string.*): see StringTable. */
public final class AccountDefaults {
    public static final Lazy saturday = LazyKt.lazy(new StringResourceProvider3((byte) 12));
    public static final Lazy required = LazyKt.lazy(new StringResourceProvider3((byte) 3));
}
