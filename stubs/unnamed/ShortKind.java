// The real kotlinx Short serializer (ShortSerializer) under the name the app reads it by.
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.ShortCompanionObject;

public final class ShortKind {
    public static final kotlinx.serialization.KSerializer INSTANCE = BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE);
}
