// Stand-in for kotlinx SerialDescriptorImpl (made by buildClassSerialDescriptor) as AnnotatedText:
// wraps it.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class BuiltSerialDescriptor extends DescriptorWrap {
    public BuiltSerialDescriptor(SerialDescriptor real) { super(real); }
}
