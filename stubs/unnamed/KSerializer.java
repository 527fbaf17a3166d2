// Stand-in for kotlinx.serialization.KSerializer under the member names the app's serializers
// implement (getDescriptor/a, deserialize/decode/f, serialize/encode/g, with ValueDecoder and
// ValueEncoder). It IS the real KSerializer: each default hands on around its ring to the one
// member a class implements, so the real Json reaches it; real coders are wrapped by Coders.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Every member here has a default, unlike the real KSerializer, where descriptor, serialize and
 * deserialize are abstract. An implementing class must still override one member of each ring, or
 * the calls go round without end.
 */
public interface KSerializer extends kotlinx.serialization.KSerializer, SerialStrategy, EncodingStrategy {
    default SerialDescriptor getDescriptor() { return a(); }

    default SerialDescriptor a() { return getDescriptor(); }

    default Object deserialize(Decoder decoder) { return deserialize(Coders.decoder(decoder)); }

    default Object deserialize(ValueDecoder decoder) { return decode(decoder); }

    default Object decode(ValueDecoder decoder) { return f(decoder); }

    default Object f(ValueDecoder decoder) { return deserialize((Decoder) decoder); }

    default void serialize(Encoder encoder, Object value) { serialize(Coders.encoder(encoder), value); }

    default void serialize(ValueEncoder encoder, Object value) { encode(encoder, value); }

    default void encode(ValueEncoder encoder, Object value) { g(encoder, value); }

    default void g(ValueEncoder encoder, Object value) { serialize((Encoder) encoder, value); }
}
