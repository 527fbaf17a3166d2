/*
 * Maps Kotlin Long values to and from an encoder's long primitive through one shared instance and
 * a descriptor named kotlin.Long.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

/**
 * Serializer for a Kotlin Long.
 */
public final class LongSerializer implements KSerializer {

   public static final LongSerializer INSTANCE = new LongSerializer();

   public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG.INSTANCE);

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      // The decoded primitive long is returned boxed as a Long.
      return decoder.decodeLong();
   }

   @Override
   public void serialize(Encoder encoder, Object parcelData) {
      // Any Number is accepted and converted through longValue; an Integer 7, for example, is
      // written as 7L.
      encoder.encodeLong(((Number) parcelData).longValue());
   }
}
