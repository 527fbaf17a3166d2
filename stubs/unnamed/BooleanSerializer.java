// Stand-in for kotlinx's built-in Boolean serializer (internal there), as the app's KSerializer.
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    private static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);

    public SerialDescriptor getDescriptor() { return descriptor; }

    public Object deserialize(Decoder decoder) { return decoder.decodeBoolean(); }

    public void serialize(Encoder encoder, Object value) { encoder.encodeBoolean((Boolean) value); }
}
