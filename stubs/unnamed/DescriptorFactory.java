// Stand-in for kotlinx PrimitiveSerialDescriptor(name, STRING) and InlinePrimitiveDescriptor: hands
// on to them.
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class DescriptorFactory {
    /**
     * Kind fixed at STRING; the library takes it as an argument.
     */
    public static PrimitiveDescriptor create(String serialName) { return new PrimitiveDescriptor(serialName, PrimitiveKind.STRING.INSTANCE); }

    public static InlineDescriptor create(String serialName, kotlinx.serialization.KSerializer primitive) {
        return new InlineDescriptor(InlineClassDescriptorKt.InlinePrimitiveDescriptor(serialName, primitive));
    }
}
