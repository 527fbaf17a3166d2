/*
 * Serializes a NamedText that wraps a URL as a bare string and reads it back. deserialize parses
 * the decoded string with Ktor's Url and wraps the result, and serialize writes the wrapper's text
 * field.
 */
package unnamed;

import io.ktor.http.URLUtilsKt;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** The app's serializer of a URL (NamedText) as its string form. */
public final class uu7 implements KSerializer {
    public static final uu7 a = new uu7();
    /**
     * A primitive STRING descriptor named Url makes formats treat the value as a plain string, not
     * an object.
     */
    private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor("Url", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() { return DESCRIPTOR; }

    @Override
    public Object deserialize(Decoder decoder) { return new NamedText(URLUtilsKt.Url(decoder.decodeString())); }

    @Override
    public void serialize(Encoder encoder, Object value) { encoder.encodeString(((NamedText) value).text); }
}
