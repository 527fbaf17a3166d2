/*
 * Stateless singleton handler whose accept ignores its second argument and throws what
 * ExceptionFactory.create builds from the first; loading the class also runs a type registration.
 */
package unnamed;

public final class ThrowingBiConsumer implements ErrorHandler {
   public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

   static {
      TypeUtilKt.register(TypeUtilKt.typeOf(Tracked.class, TypeUtilKt.withArity(TypeUtilKt.typeOf(Tracked.class, new ChainedTypeToken(1)), 2)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ExceptionFactory.create(first);
   }
}
