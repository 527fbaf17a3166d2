/*
 * Converts a country lookup response to and from kotlinx.serialization formats. The response has
 * one required status string and four nullable strings: countryCode, country, message and query. A
 * static descriptor fixes these five elements at indices 0 to 4, and childSerializers, deserialize
 * and serialize all use that order. Decoding either reads every element in order or loops over the
 * indices the format reports, recording each field it sees in a bit mask that goes to the
 * CountryResponse constructor. Encoding always writes status and writes each optional field only
 * when it is non-null or the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CountryResponseSerializer implements GeneratedSerializer, KSerializer {

    /**
     * This must stay above the static block, because static initializers run in source order;
     * otherwise the descriptor would be built with a null INSTANCE.
     */
    public static final CountryResponseSerializer INSTANCE = new CountryResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The boolean in each addElement call marks the element as optional, so status is the only
        // element the input must contain.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor(
                "world.respect.shared.domain.geolookup.GetCountryForUrlUseCaseImpl.CountryResponse",
                INSTANCE,
                5
        );
        descriptorBuilder.addElement("status", false);
        descriptorBuilder.addElement("countryCode", true);
        descriptorBuilder.addElement("country", true);
        descriptorBuilder.addElement("message", true);
        descriptorBuilder.addElement("query", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSer = StringSerializer.INSTANCE;
        // The entries follow descriptor indices 0 to 4; only status is read as a plain string, and
        // the other four accept null.
        return new kotlinx.serialization.KSerializer[]{
                stringSer,
                BuiltinSerializers.nullable(stringSer),
                BuiltinSerializers.nullable(stringSer),
                BuiltinSerializers.nullable(stringSer),
                BuiltinSerializers.nullable(stringSer)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String status;
        String countryCode;
        String country;
        String message;
        String query;
        int fields;
        // On the sequential path the format supplies all five elements in descriptor order, so
        // each is read once and the mask is 31, meaning bits 0 to 4 are all set.
        if (composite.decodeSequentially()) {
            status = composite.decodeStringElement(desc, 0);
            StringSerializer stringSer = StringSerializer.INSTANCE;
            countryCode = (String) composite.decodeNullableSerializableElement(desc, 1, stringSer, null);
            country = (String) composite.decodeNullableSerializableElement(desc, 2, stringSer, null);
            message = (String) composite.decodeNullableSerializableElement(desc, 3, stringSer, null);
            query = (String) composite.decodeNullableSerializableElement(desc, 4, stringSer, null);
            fields = 31;
        } else {
            fields = 0;
            boolean loop = true;
            status = null;
            countryCode = null;
            country = null;
            message = null;
            query = null;
            // Otherwise elements come in any order until decodeElementIndex returns -1. Each field
            // read sets bit 1 << index, so status plus query gives 1 | 16 = 17. Fields never seen
            // stay null, and their bits stay clear.
            while (loop) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    case 0:
                        status = composite.decodeStringElement(desc, 0);
                        fields |= 1;
                        break;
                    case 1:
                        // The current value is passed as the previous one, so a repeated index
                        // decodes with the earlier result at hand.
                        countryCode = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, countryCode);
                        fields |= 2;
                        break;
                    case 2:
                        country = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, country);
                        fields |= 4;
                        break;
                    case 3:
                        message = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, message);
                        fields |= 8;
                        break;
                    case 4:
                        query = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, query);
                        fields |= 16;
                        break;
                    case -1:
                        loop = false;
                        break;
                    default:
                        // Any index outside 0 to 4 other than -1 goes to throwUnknownIndex; if
                        // that call returns, deserialize returns null without ending the
                        // structure.
                        ValidationUtils.throwUnknownIndex(index);
                        return null;
                }
            }
        }

        // Both decoding paths reach this point once every element has been read.
        composite.endStructure(desc);
        return new CountryResponse(fields, status, countryCode, country, message, query);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CountryResponse response = (CountryResponse) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder writer = encoder.beginStructure(desc);
        String status = response.status;
        String query = response.query;
        String message = response.message;
        String country = response.country;
        String countryCode = response.countryCode;
        // Status is written every time because it is the only required element.
        writer.encodeStringElement(desc, 0, status);
        // Null is treated as the default for each optional field. The field is left out unless it
        // holds a value or the encoder's shouldEncodeElementDefault asks for defaults.
        if (writer.shouldEncodeElementDefault(desc, 1) || countryCode != null) {
            writer.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, countryCode);
        }
        if (writer.shouldEncodeElementDefault(desc, 2) || country != null) {
            writer.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, country);
        }
        if (writer.shouldEncodeElementDefault(desc, 3) || message != null) {
            writer.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, message);
        }
        if (writer.shouldEncodeElementDefault(desc, 4) || query != null) {
            writer.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, query);
        }
        writer.endStructure(desc);
    }
}
