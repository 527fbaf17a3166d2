// Stand-in for kotlinx's built-in Int serializer (internal there), as the app's KSerializer.
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT.INSTANCE);

    public SerialDescriptor getDescriptor() { return descriptor; }

    public Object deserialize(Decoder decoder) { return decoder.decodeInt(); }

    public void serialize(Encoder encoder, Object value) { encoder.encodeInt((Integer) value); }
}
