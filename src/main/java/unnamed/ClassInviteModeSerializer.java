/*
 * Writes a mode as its key field and reads one back by scanning ClassInviteMode.entries for the
 * first mode whose key equals the decoded string, so each read costs time linear in the number of
 * modes.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializes a ClassInviteMode as its string key.
 */
public final class ClassInviteModeSerializer implements KSerializer {
    public static final ClassInviteModeSerializer INSTANCE = new ClassInviteModeSerializer();
    /**
     * A primitive string descriptor fits the wire form, since serialize writes only the key and
     * deserialize reads only one string.
     */
    public static final PrimitiveDescriptor descriptor = Descriptors.stringDescriptor("world.respect.ClassInviteMode");

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ClassInviteMode mode = (ClassInviteMode) value;
        encoder.encodeString(mode.key);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String key = decoder.decodeString();
        // If two modes shared a key, the one earlier in entries would win; a key that matches none
        // falls through to CollectionErrors.noMatch.
        for (ClassInviteMode mode : (Iterable<ClassInviteMode>) ClassInviteMode.entries) {
            if (mode.key.equals(key)) {
                return mode;
            }
        }
        CollectionErrors.noMatch("Collection contains no element matching the predicate.");
        return null;
    }
}
