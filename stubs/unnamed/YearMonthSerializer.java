// Stand-in for kotlinx-datetime's YearMonth ISO serializer: YearMonthValue as its ISO text
// (2024-05).
package unnamed;

import java.time.YearMonth;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class YearMonthSerializer implements KSerializer {
    public static final YearMonthSerializer INSTANCE = new YearMonthSerializer();
    private static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlinx.datetime.YearMonth", PrimitiveKind.STRING.INSTANCE);

    public SerialDescriptor getDescriptor() { return descriptor; }

    public Object deserialize(Decoder decoder) { return new YearMonthValue(YearMonth.parse(decoder.decodeString())); }

    public void serialize(Encoder encoder, Object value) { encoder.encodeString(value.toString()); }
}
