/*
 * Serializes Kotlin Double values as primitives. Decode reads a double from the decoder, encode
 * writes the value's double form, and one shared descriptor names the type with the DOUBLE
 * primitive kind.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class DoubleSerializer implements ValueSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE.INSTANCE);

    @Override
    public final Object decode(ValueDecoder decoder) {
        return decoder.decodeDouble();
    }

    @Override
    public final void encode(ValueEncoder encoder, Object value) {
        // Accepts any Number, so an Integer or Float is widened to double. A value that is not a
        // Number throws ClassCastException.
        encoder.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public final AnnotatedText getDescriptor() {
        return descriptor;
    }
}
