// Another name of kotlinx PluginGeneratedSerialDescriptor; n is addElement.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

public final class ke5 extends GeneratedDescriptor {
    public ke5(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }

    public final void n(String name, boolean optional) { addElement(name, optional); }
}
