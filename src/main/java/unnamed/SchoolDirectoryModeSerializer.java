/*
 * Maps SchoolDirectoryMode values to and from their value string under a primitive descriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SchoolDirectoryModeSerializer implements KSerializer {

    public static final SchoolDirectoryModeSerializer INSTANCE = new SchoolDirectoryModeSerializer();

    public static final PrimitiveDescriptor descriptor = DescriptorFactory.create("world.respect.SchoolDirectoryModeEnum");

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        SchoolDirectoryModeCompanion companion = SchoolDirectoryMode.Companion;
        String decoded = decoder.decodeString();
        companion.getClass();
        // Decoding reads one string and resolves it through the static fromValue; the getClass()
        // call only dereferences the companion.
        return SchoolDirectoryModeCompanion.fromValue(decoded);
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        SchoolDirectoryMode mode = (SchoolDirectoryMode) value;
        // Writes the value field, not the enum name, and deserialize passes that same string back
        // to fromValue.
        encoder.encodeString(mode.value);
    }
}
