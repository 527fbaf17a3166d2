/*
 * Returns the single shared SerializerProvider3Serializer instance as a KSerializer.
 */
package unnamed;

public final class SerializerProvider3 {
   public final KSerializer serializer() {
      return SerializerProvider3Serializer.INSTANCE;
   }
}
