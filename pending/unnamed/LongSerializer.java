package unnamed;

/**
 * Serializer for a Kotlin Long.
 */
public final class LongSerializer implements KSerializer {

   public static final LongSerializer INSTANCE = new LongSerializer();

   public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG);

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      // The primitive long is boxed to a Long when returned as Object.
      return decoder.decodeLong();
   }

   @Override
   public void serialize(Encoder encoder, Object parcelData) {
      // Any Number is accepted and converted with longValue. For example, an Integer 5 is written
      // as 5L.
      encoder.encodeLong(((Number) parcelData).longValue());
   }
}
