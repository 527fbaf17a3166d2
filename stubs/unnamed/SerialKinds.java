// The real kotlinx StructureKind objects under the name the app reads them by.
package unnamed;

import kotlinx.serialization.descriptors.StructureKind;

public final class SerialKinds {
    public static final StructureKind MAP = StructureKind.MAP.INSTANCE;
}
