/*
 * kotlinx.serialization serializer for a class with no properties: writing emits an empty
 * structure, and reading returns a new SerializableMarker once the decoder reports no elements.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


public final class WaitingForApprovalSerializer implements GeneratedSerializer, KSerializer {
	public static final WaitingForApprovalSerializer INSTANCE = new WaitingForApprovalSerializer();

	/**
	 * Static fields initialise in textual order, so INSTANCE is already set when it is passed
	 * here; the element count 0 matches the empty childSerializers.
	 */
	private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("world.respect.shared.navigation.WaitingForApproval", INSTANCE, 0);

	@Override
	public Object deserialize(Decoder decoder) {
		SerialDescriptor descriptor2 = descriptor;
		CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
		int index = 0;
		// If decodeSequentially is true, no index is read; otherwise -1 (DECODE_DONE) ends
		// reading, and any other index is passed to missingField.
		if (compositeDecoder.decodeSequentially() || (index = compositeDecoder.decodeElementIndex(descriptor2)) == -1) {
			compositeDecoder.endStructure(descriptor2);
			return new SerializableMarker();
		}

		ValidationUtils.missingField(index);
		return null;
	}

	@Override
	public KSerializer[] childSerializers() {
		return new KSerializer[0];
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
		// Any value that is not a SerializableMarker fails this cast before anything is written.
		SerializableMarker obj = (SerializableMarker) value;
		SerialDescriptor descriptor2 = descriptor;
		CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
		compositeEncoder.endStructure(descriptor2);
	}
}
