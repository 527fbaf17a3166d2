package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** The real kotlinx PrimitiveKind objects under the name the app reads them by. */
public final class PrimitiveKinds {
    public static final PrimitiveKind STRING = PrimitiveKind.STRING.INSTANCE;
}
