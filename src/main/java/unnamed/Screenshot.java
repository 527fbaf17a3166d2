/*
 * Immutable pair of a url and a description, built by serialization code that passes a presence
 * mask, with value equality.
 */
package unnamed;

@KotlinSerializable
public final class Screenshot {
   public static final ResultSerializers Companion = new ResultSerializers();

   public final NamedText url;
   public final ScreenshotDescription description;

   public Screenshot(int mask, NamedText url, ScreenshotDescription description) {
      // Both low bits must be set, meaning url and description were both present. A mask of 1,
      // with only url present, is sent to throwMissingFields together with the expected mask 3.
      if (3 != (mask & 0x3)) {
         SerializationUtils.throwMissingFields(mask, 3, ResultSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.url = url;
      this.description = description;
   }

   @Override
   public boolean equals(Object adapter) {
      if (this == adapter) {
         return true;
      }
      else if (!(adapter instanceof Screenshot)) {
         return false;
      }
      Screenshot item = (Screenshot) adapter;
      if (!EqualityUtils.areEqual(this.url, item.url))
         return false;
      if (!EqualityUtils.areEqual(this.description, item.description))
         return false;
      return true;
   }

   @Override
   public int hashCode() {
      // Hashes url.text rather than url, while equals compares url as a whole through
      // EqualityUtils.areEqual.
      return this.description.hashCode() + (this.url.text.hashCode() * 31);
   }

   @Override
   public String toString() {
      return "Screenshot(url=" + this.url + ", description=" + this.description + ")";
   }
}
