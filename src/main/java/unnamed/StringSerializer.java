/*
 * A shared serializer for kotlin.String values; it reads and writes the value directly through the
 * decoder's and encoder's string methods.
 */
package unnamed;

public final class StringSerializer implements KSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    /**
     * A single descriptor with the name kotlin.String and the STRING primitive kind, shared by
     * every use of INSTANCE.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeString();
    }

    @Override
    public final AnnotatedText getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // The cast throws ClassCastException for any non-null value that is not a String.
        String str = (String) value;
        encoder.encodeString(str);
    }
}
