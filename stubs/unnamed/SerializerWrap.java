// A real kotlinx KSerializer seen as the app's KSerializer: hands the value on to the coder with
// the real serializer, so a format such as Json treats it as its own (polymorphism, nulls).
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public class SerializerWrap implements pk3 {
    public final kotlinx.serialization.KSerializer real;

    public SerializerWrap(kotlinx.serialization.KSerializer real) { this.real = real; }

    /** kotlinx getNullable(serializer), as the app's KSerializer. */
    public static SerializerWrap nullable(kotlinx.serialization.KSerializer s) {
        return new SerializerWrap(BuiltinSerializersKt.getNullable(s instanceof SerializerWrap ? ((SerializerWrap) s).real : s));
    }

    public SerialDescriptor getDescriptor() { return real.getDescriptor(); }

    public Object deserialize(Decoder decoder) { return decoder.decodeSerializableValue(real); }

    public void serialize(Encoder encoder, Object value) { encoder.encodeSerializableValue(real, value); }
}
