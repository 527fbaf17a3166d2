// The real kotlinx StructureKind objects under the name the app reads them by.
package unnamed;

import kotlinx.serialization.descriptors.StructureKind;

public final class DescriptorKind {
    public static final StructureKind CLASS = StructureKind.CLASS.INSTANCE;
}
