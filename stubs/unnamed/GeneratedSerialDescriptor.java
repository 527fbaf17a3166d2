// Another name of kotlinx PluginGeneratedSerialDescriptor; see GeneratedDescriptor.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

public final class GeneratedSerialDescriptor extends GeneratedDescriptor {
    public GeneratedSerialDescriptor(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
