/*
 * Converts ManageAccount values to and from kotlinx.serialization formats as a three-element
 * structure: a required guid string and two optional nullable strings. Deserialization records
 * which elements it saw as bits 1, 2 and 4 of a mask. It hands that mask to the ManageAccount
 * constructor together with the decoded values, so the constructor can tell absent fields from
 * present ones. Serialization always writes the guid, and writes each optional string only when it
 * is non-null or the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ManageAccountSerializer implements GeneratedSerializer, KSerializer {
   public static final ManageAccountSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ManageAccountSerializer serializer = new ManageAccountSerializer();
      INSTANCE = serializer;
      // Element order fixes the indices used below: guid is 0, the username 1 and the URL string
      // 2. The boolean marks whether the element is optional.
      GeneratedSerialDescriptor builder = new GeneratedSerialDescriptor("world.respect.shared.navigation.ManageAccount", serializer, 3);
      builder.addElement("guid", false);
      builder.addElement("setPersonQrBadgeUsername", true);
      builder.addElement("setPersonQrBadgeUrlStr", true);
      descriptor = builder;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ManageAccountSerializer.descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Bit mask of the fields that were read
      int mask = 0;
      String guid = null;
      String username = null;
      String urlStr = null;
      // Formats that decode sequentially give every element in index order, so all three are read
      // directly and the mask is set to 7; other formats report elements one at a time in any
      // order.
      if (!composite.decodeSequentially()) {
         int readMask = 0;

         while(reading) {
            // An index of -1 ends the loop, and each known index decodes its element and ORs in
            // its bit. For example, reading only guid and the URL gives mask 1 | 4 = 5.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        // Indices outside 0 to 2 are handed to unknownField.
                        ValidationUtils.unknownField(index);
                        return null;
                     }

                     // The value read so far is passed in as the previous value in case the
                     // element appears again.
                     urlStr = (String)composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, urlStr);
                     readMask |= 4;
                  } else {
                     username = (String)composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, username);
                     readMask |= 2;
                  }
               } else {
                  guid = composite.decodeStringElement(descriptor, 0);
                  readMask |= 1;
               }
            } else {
               reading = false;
            }
         }

         mask = readMask;
      } else {
         guid = composite.decodeStringElement(descriptor, 0);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         username = (String)composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
         urlStr = (String)composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
         mask = 7;
      }

      composite.endStructure(descriptor);
      return new ManageAccount(mask, guid, username, urlStr);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ManageAccount account = (ManageAccount)value;
      SerialDescriptor descriptor = ManageAccountSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      String guid = account.guid;
      String urlStr = account.setPersonQrBadgeUrlStr;
      String username = account.setPersonQrBadgeUsername;
      composite.encodeStringElement(descriptor, 0, guid);
      // A null optional value is left out unless the encoder is set to encode defaults, so
      // decoding it back leaves its mask bit clear and the field null.
      if (composite.shouldEncodeElementDefault(descriptor, 1) || username != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, username);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 2) || urlStr != null) {
         composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, urlStr);
      }

      composite.endStructure(descriptor);
   }
}
