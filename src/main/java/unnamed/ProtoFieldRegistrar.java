/*
 * ErrorHandler whose accept always throws ExceptionFactory.wrap(value); loading the class
 * registers one nested Marker binding.
 */
package unnamed;

public final class ProtoFieldRegistrar implements ErrorHandler {
   public static final ProtoFieldRegistrar INSTANCE = new ProtoFieldRegistrar();

   @Override
   public final void accept(Object value, Object context) {
      throw ExceptionFactory.wrap(value);
   }

   static {
      // At the innermost layer Marker is bound to IntTag(1); each outer layer tags the previous
      // binding 2, 3, 4, 5 and then 6, and binds Marker around it.
      TypeRegistry.register(TypeRegistry.bindType(Marker.class, TypeRegistry.withTag(TypeRegistry.bindType(Marker.class, TypeRegistry.withTag(TypeRegistry.bindType(Marker.class, TypeRegistry.withTag(TypeRegistry.bindType(Marker.class, TypeRegistry.withTag(TypeRegistry.bindType(Marker.class, TypeRegistry.withTag(TypeRegistry.bindType(Marker.class, new IntTag(1)), 2)), 3)), 4)), 5)), 6)));
   }
}
