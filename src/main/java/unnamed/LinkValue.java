/*
 * Serializable wrapper around one string. Its decoding constructor requires bit 1 of the mask, the
 * only field, to be set.
 */
package unnamed;

@KotlinSerializable
public final class LinkValue implements LinkHolder {
   public static final LinkValueCompanion Companion = new LinkValueCompanion();
   public final String value;

   public LinkValue(String value) {
      this.value = value;
   }

   public LinkValue(int seen, String value) {
      if (1 != (seen & 1)) {
         SerializationUtils.throwMissingFields(seen, 1, LinkValueSerializer.INSTANCE.generatedSerializer());
         throw null;
      } else {
         this.value = value;
      }
   }
}
