/*
 * Serializes a passkey credential as a structure with one element, passkeyWebAuthNResponse, which
 * is encoded by WebAuthNResponseSerializer. The descriptor is built once in the static block and
 * shared by both directions. deserialize builds the credential from a bitmask of the elements it
 * saw and the decoded response.
 */
package unnamed;

public final class PasskeyCredentialSerializer implements StructSerializer {
   public static final PasskeyCredentialSerializer INSTANCE = new PasskeyCredentialSerializer();
   private static final AnnotatedText descriptor;

   static {
      GeneratedDescriptor generated = new GeneratedDescriptor("world.respect.credentials.passkey.RespectPasskeyCredential", INSTANCE, 1);
      // Registers the single element at index 0, which must match the index used by deserialize,
      // serialize and childSerializers.
      generated.addElement("passkeyWebAuthNResponse", false);
      descriptor = generated;
   }

   @Override
   public final AnnotatedText getDescriptor() {
      return descriptor;
   }

   @Override
   public final ValueSerializer[] childSerializers() {
      return new ValueSerializer[]{WebAuthNResponseSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      AnnotatedText desc = descriptor;
      StructureDecoder structure = decoder.beginStructure(desc);
      boolean sequential = structure.decodeSequentially();
      // In sequential mode the element is decoded directly and counted as seen, so bit 0 starts
      // set.
      int seenMask = 1;
      Object response;
      if (sequential) {
         response = structure.decodeSerializableElement(desc, 0, WebAuthNResponseSerializer.INSTANCE, null);
      } else {
         response = null;

         boolean reading = true;
         seenMask = 0;
         // Indices are read until -1 marks the end. Index 0 decodes the response, passing the
         // previous value in as the old one, and sets bit 0. Any other index goes to
         // ValidationUtils.unknownIndex, and null is returned without ending the structure.
         while(reading) {
            int index = structure.decodeElementIndex(desc);
            if (index != -1) {
               if (index != 0) {
                  ValidationUtils.unknownIndex(index);
                  return null;
               }

               response = structure.decodeSerializableElement(desc, 0, WebAuthNResponseSerializer.INSTANCE, response);
               seenMask |= 1;
            } else {
               reading = false;
            }
         }
      }

      structure.endStructure(desc);
      // seenMask is 0 if the element never appeared and 1 if it did. In the first case the
      // response passed on is null.
      return new RespectPasskeyCredential(seenMask, (WebAuthNResponse)response);
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      RespectPasskeyCredential credential = (RespectPasskeyCredential)value;
      credential.getClass();
      AnnotatedText desc = descriptor;
      StructureEncoder structure = encoder.beginStructure(desc);
      structure.encodeSerializableElement(desc, 0, WebAuthNResponseSerializer.INSTANCE, credential.passkeyWebAuthNResponse);
      structure.endStructure(desc);
   }
}
