// The app's name for two kotlinx descriptors: PluginGeneratedSerialDescriptor (name, serializer,
// count, then addElement) and SerialDescriptorImpl (from a builder). Wraps the real one.
package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ClassDescriptor extends DescriptorWrap {
    public ClassDescriptor(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(new PluginGeneratedSerialDescriptor(serialName, serializer, elementsCount));
    }

    public ClassDescriptor(String serialName, SerialKind kind, int elementsCount, List typeParameters, DescriptorBuilder builder) {
        super(new SerialDescriptorImpl(serialName, kind, elementsCount, typeParameters, builder.real));
    }

    public final void addElement(String name, boolean optional) { ((PluginGeneratedSerialDescriptor) real).addElement(name, optional); }
}
