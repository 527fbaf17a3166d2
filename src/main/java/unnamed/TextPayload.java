/*
 * Serializable payload carrying one text string, with a constructor for deserialization and one
 * for direct use.
 */
package unnamed;

@KotlinSerializable
public final class TextPayload implements PayloadContent {
    public static final TextPayloadCompanion Companion = new TextPayloadCompanion();
    public final String text;

    public TextPayload(int i, String str) {
        // Bit 0 of the mask marks text as present. A mask of 1 sets the field; a mask of 0 reports
        // the missing field and throws.
        if (1 == (i & 1)) {
            this.text = str;
        } else {
            SerializationUtils.throwMissingField(i, 1, PayloadDescriptorHolder.INSTANCE.descriptor());
            throw null;
        }
    }

    public TextPayload(String str) {
        str.getClass();
        this.text = str;
    }
}
