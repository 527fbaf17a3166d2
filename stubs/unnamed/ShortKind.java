package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.ShortCompanionObject;

/** The real kotlinx Short serializer (ShortSerializer) under the name the app reads it by. */
public final class ShortKind {
    public static final kotlinx.serialization.KSerializer INSTANCE = BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE);
}
