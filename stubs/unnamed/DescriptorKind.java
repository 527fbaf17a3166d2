package unnamed;

import kotlinx.serialization.descriptors.StructureKind;

/** The real kotlinx StructureKind objects under the name the app reads them by. */
public final class DescriptorKind {
    public static final StructureKind CLASS = StructureKind.CLASS.INSTANCE;
}
