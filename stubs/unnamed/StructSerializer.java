// Stand-in for kotlinx.serialization.internal.GeneratedSerializer with the KSerializer names.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

public interface StructSerializer extends KSerializer, GeneratedSerializer {
}
