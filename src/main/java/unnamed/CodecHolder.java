package unnamed;

/**
 * Holds one composition local (WrappedCodec) whose default value is null (ValueFactory2 kind 20), built once
 * when the class loads.
 */
public abstract class CodecHolder {
   public static final WrappedCodec CODEC;

   static {
      ValueFactory2 builder = new ValueFactory2((byte)20);
      WrappedCodec codec = new WrappedCodec(builder, (byte)1);
      CODEC = codec;
   }
}
