/*
 * More lazily created string resources. invalidPhone builds its resource inline from a key and a
 * resource location instead of through a provider class, still only on first read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Generated string-resource accessors (Res.string.*): see StringTable. */
public final class Flags3 {
    public static final Lazy friday = LazyKt.lazy(new StringResourceProvider6((byte) 17));
    public static final Lazy invalidEmail = LazyKt.lazy(new StringResourceSupplier2((byte) 20));
    public static final Lazy invalidPhone = LazyKt.lazy(() -> new AccountData("string:invalid_phone", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY,
            "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 30246L, 65L))));
}
