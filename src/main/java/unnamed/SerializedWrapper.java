/*
 * Serializable wrapper around one string, built by a constructor that checks a seen-fields bitmask
 * and then validates the value.
 */
package unnamed;

@KotlinSerializable
public final class SerializedWrapper implements WrapperContract {
    public static final SerializedWrapperCompanion Companion = new SerializedWrapperCompanion();
    public final String value;

    public SerializedWrapper(int seenFields, String value) {
        // Bit 0 of the mask marks value as read. If it is clear, the missing-field error is
        // raised, and the throw null after it runs only if that call returns.
        if (1 != (seenFields & 1)) {
            SerializationUtils.throwMissingField(seenFields, 1, SerializedWrapperDescriptor.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
        Validators.validate(value);
    }
}
