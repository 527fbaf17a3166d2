// Stand-in for kotlinx InlineClassDescriptor as AnnotatedText: wraps the real one.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class InlineDescriptor extends DescriptorWrap {
    public InlineDescriptor(SerialDescriptor real) { super(real); }
}
