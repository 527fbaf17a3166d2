package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for kotlinx SerialDescriptorImpl (made by buildClassSerialDescriptor) as AnnotatedText: wraps it. */
public final class BuiltSerialDescriptor extends DescriptorWrap {
    public BuiltSerialDescriptor(SerialDescriptor real) { super(real); }
}
