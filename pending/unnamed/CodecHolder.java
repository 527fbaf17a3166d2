package unnamed;

/**
 * Holds one shared codec, built once when the class loads.
 */
public abstract class CodecHolder {
   public static final WrappedCodec CODEC;

   static {
      ValueFactory2 builder = new ValueFactory2((byte)20);
      WrappedCodec codec = new WrappedCodec(builder, (byte)1);
      CODEC = codec;
   }
}
