// Stand-in for kotlinx SerialDescriptorImpl (what buildClassSerialDescriptor makes): wraps the real
// one.
package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;

public final class DescriptorImpl extends DescriptorWrap {
    public DescriptorImpl(String serialName, SerialKind kind, int elementsCount, List typeParameters, DescriptorBuilder builder) {
        super(new SerialDescriptorImpl(serialName, kind, elementsCount, typeParameters, builder.real));
    }
}
