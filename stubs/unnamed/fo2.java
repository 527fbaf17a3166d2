// Stand-in for kotlinx.serialization.internal.GeneratedSerializer under short names (a descriptor,
// e childSerializers, f deserialize, g serialize); the real members hand on to them.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface fo2 extends GeneratedSerializer {
    SerialDescriptor a();

    kotlinx.serialization.KSerializer[] e();

    Object f(tm1 decoder);

    void g(y22 encoder, Object value);

    default SerialDescriptor getDescriptor() { return a(); }

    default kotlinx.serialization.KSerializer[] childSerializers() { return e(); }

    default Object deserialize(Decoder decoder) { return f(Coders.decoder(decoder)); }

    default void serialize(Encoder encoder, Object value) { g(Coders.encoder(encoder), value); }
}
