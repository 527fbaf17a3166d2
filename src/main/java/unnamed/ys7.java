/*
 * Encodes and decodes UnsignedShort values as inline shorts under descriptor b, which is named
 * kotlin.UShort. f reads a short through the inline decoder and wraps it. g unwraps the short and
 * writes it back. Both use the same b, so the two directions agree.
 */
package unnamed;

public final class ys7 implements pk3 {
    public static final ys7 a = new ys7();
    public static final InlineDescriptor b = DescriptorFactory.create("kotlin.UShort", ShortKind.INSTANCE);

    @Override
    public final AnnotatedText a() {
        return b;
    }

    @Override
    public final Object f(ValueDecoder decoder) {
        InlineDecoder inlineDecoder = decoder.decodeInlineValue(b);
        short data = inlineDecoder.readShort();
        return new UnsignedShort(data);
    }

    @Override
    public final void g(ValueEncoder encoder, Object value) {
        short data = ((UnsignedShort) value).data;
        encoder.encodeInlineValue(b).writeShort(data);
    }
}
