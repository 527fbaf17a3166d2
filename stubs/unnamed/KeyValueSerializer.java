// Stand-in for kotlinx KeyValueSerializer (sealed there, so not extendable): key at element 0 and
// value at element 1 of the subclass's descriptor, written and read through the real coders.
package unnamed;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class KeyValueSerializer implements KSerializer {
    public final KSerializer keySerializer;
    public final KSerializer valueSerializer;

    public KeyValueSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }

    public abstract Object getKey(Object value);

    public abstract Object getValue(Object value);

    public abstract Object toResult(Object key, Object value);

    public void serialize(Encoder encoder, Object value) {
        SerialDescriptor d = getDescriptor();
        CompositeEncoder c = encoder.beginStructure(d);
        c.encodeSerializableElement(d, 0, keySerializer, getKey(value));
        c.encodeSerializableElement(d, 1, valueSerializer, getValue(value));
        c.endStructure(d);
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor d = getDescriptor();
        CompositeDecoder c = decoder.beginStructure(d);
        Object none = new Object(), key = none, value = none;
        if (c.decodeSequentially()) {
            key = c.decodeSerializableElement(d, 0, keySerializer, null);
            value = c.decodeSerializableElement(d, 1, valueSerializer, null);
        } else {
            for (int i; (i = c.decodeElementIndex(d)) != CompositeDecoder.DECODE_DONE; ) {
                if (i == 0) key = c.decodeSerializableElement(d, 0, keySerializer, null);
                else if (i == 1) value = c.decodeSerializableElement(d, 1, valueSerializer, null);
                else throw new SerializationException("Invalid index: " + i);
            }
        }
        // Unlike kotlinx, whose decodeStructure ends the structure only after the missing-element
        // checks pass, this stub calls endStructure first, so it runs even when 'key' or 'value'
        // is then reported missing.
        c.endStructure(d);
        if (key == none) throw new SerializationException("Element 'key' is missing");
        if (value == none) throw new SerializationException("Element 'value' is missing");
        return toResult(key, value);
    }
}
