/*
 * kotlinx.serialization serializer for OpdsAcquisition, a structure with a string "type" at index
 * 0 and a nullable "child" list at index 1. The static block creates the singleton and the
 * descriptor, and the list's serializer is taken lazily from OpdsAcquisition.childSerializers[1].
 * Decoding records which fields it saw in a bit mask that is passed to the OpdsAcquisition
 * constructor. Encoding leaves out a null child unless the format asks for defaults.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class OpdsAcquisitionSerializer implements GeneratedSerializer {
    public static final OpdsAcquisitionSerializer INSTANCE;
    private static final AnnotatedText descriptor;

    @Override
    public final AnnotatedText getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Wraps the lazily resolved list serializer as nullable, so null is a valid child; the
        // array order matches element indexes 0 and 1.
        KSerializer childSerializer = SerializersKt.getNullable((KSerializer) OpdsAcquisition.childSerializers[1].getValue());
        KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE, childSerializer};
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        AnnotatedText descriptor = OpdsAcquisitionSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        LazyValue[] serializers = OpdsAcquisition.childSerializers;
        String type;
        List child;
        int mask;
        // In sequential mode the format supplies both elements in index order, so both are read
        // directly and both mask bits are set (3).
        if (composite.decodeSequentially()) {
            type = composite.decodeStringElement(descriptor, 0);
            child = (List) composite.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy) serializers[1].getValue(), null);
            mask = 3;
        } else {
            boolean reading = true;
            mask = 0;
            child = null;
            type = null;
            while (reading) {
                // Otherwise elements may arrive in any order or be missing: -1 ends the structure,
                // index 0 ORs in 1, index 1 ORs in 2, and any other index throws. For input that
                // holds only "type", the mask ends as 1 and child stays null.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        type = composite.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        break;
                    }
                    case 1: {
                        // The child read so far is passed as the previous value, so a repeated
                        // index hands the decoder the earlier result.
                        child = (List) composite.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy) serializers[1].getValue(), child);
                        mask |= 2;
                        break;
                    }
                    default: {
                        ValidationUtils.throwUnknownIndex(index);
                        return null;
                    }
                }
            }
        }
        composite.endStructure(descriptor);
        return new OpdsAcquisition(mask, type, child);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        OpdsAcquisition opdsAcquisition = (OpdsAcquisition) o;
        AnnotatedText serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        LazyValue[] serializers = OpdsAcquisition.childSerializers;
        String type = opdsAcquisition.type;
        List child = opdsAcquisition.child;
        output.encodeStringElement(serialDesc, 0, type);
        // A null child is skipped unless defaults are requested; a non-null child is always
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || child != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, (SerializationStrategy) serializers[1].getValue(), child);
        }
        output.endStructure(serialDesc);
    }

    static {
        INSTANCE = new OpdsAcquisitionSerializer();
        // INSTANCE must exist first because the descriptor refers to it; 2 is the element count,
        // and child is the one element flagged true.
        ClassDescriptor serialDesc = new ClassDescriptor("world.respect.lib.opds.model.OpdsAcquisition", INSTANCE, 2);
        serialDesc.addElement("type", false);
        serialDesc.addElement("child", true);
        descriptor = serialDesc;
    }
}
