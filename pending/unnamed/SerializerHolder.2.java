package unnamed;

/**
 * Gives callers the shared serializer instance instead of a new one.
 */
public final class SerializerHolder {
   public final KSerializer serializer() {
      return HolderSerializer.INSTANCE;
   }
}
