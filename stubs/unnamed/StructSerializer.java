package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/** Stand-in for kotlinx.serialization.internal.GeneratedSerializer with the KSerializer names. */
public interface StructSerializer extends KSerializer, GeneratedSerializer {
}
