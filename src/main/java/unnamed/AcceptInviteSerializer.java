/*
 * Converts AcceptInvite values to and from kotlinx.serialization structures with three elements:
 * two strings and a boolean. One shared instance holds a descriptor built once in the static
 * block, and getDescriptor and childSerializers expose that layout and the serializer for each
 * element. deserialize reads the elements either in order or by reported index and records each
 * one it sees in a bit mask, which it passes to the AcceptInvite constructor along with the
 * values. serialize always writes both strings and writes the boolean only when needed.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


/**
 * Generated serializer for {@link AcceptInvite}.
 */
public final class AcceptInviteSerializer implements GeneratedSerializer, KSerializer {

   public static final AcceptInviteSerializer INSTANCE = new AcceptInviteSerializer();

   private static final SerialDescriptor descriptor;

   static {
      // Element order here fixes the indices 0, 1 and 2 used by every encode and decode call
      // below; only canGoBack is marked optional, so a decoder may omit it.
      PluginGeneratedSerialDescriptor composite = new PluginGeneratedSerialDescriptor("world.respect.shared.navigation.AcceptInvite", INSTANCE, 3);
      composite.addElement("schoolUrlStr", false);
      composite.addElement("code", false);
      composite.addElement("canGoBack", true);
      descriptor = composite;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Array positions must match the descriptor indices: the two strings at 0 and 1, the boolean
      // at 2.
      KSerializer[] serializers = new KSerializer[3];
      serializers[0] = StringSerializer.INSTANCE;
      serializers[1] = StringSerializer.INSTANCE;
      serializers[2] = BooleanSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public AcceptInvite deserialize(Decoder decoder) {
      SerialDescriptor descriptor1 = descriptor;
      CompositeDecoder composite = decoder.beginStructure(descriptor1);
      String schoolUrlStr = null;
      String code = null;
      boolean canGoBack = false;
      // One bit per element read: bit 0 schoolUrlStr, bit 1 code, bit 2 canGoBack. Input holding
      // only the two strings leaves mask at 0x3, and the constructor receives that value
      // unchanged.
      int mask = 0;
      // In sequential mode the decoder supplies every element in descriptor order, so all three
      // are read and mask becomes 7, with all three bits set.
      if (composite.decodeSequentially()) {
         schoolUrlStr = composite.decodeStringElement(descriptor1, 0);
         code = composite.decodeStringElement(descriptor1, 1);
         canGoBack = composite.decodeBooleanElement(descriptor1, 2);
         mask = 7;
      } else {
         boolean running = true;
         while (true) {
            int index = composite.decodeElementIndex(descriptor1);
            // An index of -1 marks the end of the structure, which stops the loop after this pass.
            if (index == -1) {
               running = false;
            } else if (index == 0) {
               schoolUrlStr = composite.decodeStringElement(descriptor1, 0);
               mask |= 0x1;
            } else if (index == 1) {
               code = composite.decodeStringElement(descriptor1, 1);
               mask |= 0x2;
            } else if (index == 2) {
               canGoBack = composite.decodeBooleanElement(descriptor1, 2);
               mask |= 0x4;
            } else {
               // Any index above 2 is not part of this descriptor and is passed to
               // ValidationUtils.unknownIndex.
               ValidationUtils.unknownIndex(index);
               return null;
            }
            if (!running) {
               break;
            } else {
               continue;
            }
         }
      }
      // The structure is closed only after every element has been consumed, whichever branch read
      // them.
      composite.endStructure(descriptor1);
      return new AcceptInvite(mask, schoolUrlStr, code, canGoBack);
   }

   @Override
   public void serialize(Encoder encoder, Object parcelData) {
      AcceptInvite self = (AcceptInvite) parcelData;
      
      SerialDescriptor descriptor1 = descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor1);
      composite.encodeStringElement(descriptor1, 0, self.schoolUrlStr);
      composite.encodeStringElement(descriptor1, 1, self.code);
      // canGoBack defaults to true, so only a false value has to be written unless defaults are encoded
      if (composite.shouldEncodeElementDefault(descriptor1, 2) || !self.canGoBack) {
         composite.encodeBooleanElement(descriptor1, 2, self.canGoBack);
      }
      composite.endStructure(descriptor1);
   }
}
