package unnamed;

public final class SerializerHolder {
   /**
    * Always returns the same shared serializer.
    */
   public final TypeSerializer serializer() {
      return ItemSerializer.INSTANCE;
   }
}
