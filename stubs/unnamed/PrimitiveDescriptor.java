// Stand-in for kotlinx PrimitiveSerialDescriptor as AnnotatedText: wraps the real one.
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class PrimitiveDescriptor extends DescriptorWrap {
    public PrimitiveDescriptor(String serialName, PrimitiveKind kind) { super(new PrimitiveSerialDescriptor(serialName, kind)); }
}
