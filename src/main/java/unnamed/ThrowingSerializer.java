/*
 * Encoder that rejects every value, while its static block builds and freezes nested ProtoField
 * property maps.
 */
package unnamed;

public final class ThrowingSerializer implements MyXLS1 {
    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    static {
        Class<ProtoField> tagType = ProtoField.class;
        Class<ProtoField> nestedType = ProtoField.class;
        PropertyMaps.freeze(PropertyMaps.of(ProtoField.class, PropertyMaps.withTag(PropertyMaps.of(nestedType, PropertyMaps.withTag(PropertyMaps.of(tagType, new ProtoFieldValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Encoding always throws the exception that ExceptionFactory.unsupported builds for the
        // value.
        throw ExceptionFactory.unsupported(value);
    }
}
