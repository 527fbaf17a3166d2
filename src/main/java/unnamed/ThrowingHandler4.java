/*
 * Error handler whose handle always throws the exception that ExceptionFactory builds from value,
 * and extra is ignored. The static block registers a nested binding of Tracked to a
 * TrackedFactory.
 */
package unnamed;

public final class ThrowingHandler4 implements ErrorHandler {
   public static final ThrowingHandler4 Instance = new ThrowingHandler4();

   @Override
   public void handle(Object value, Object extra) {
      throw ExceptionFactory.toException(value);
   }

   static {
      Class<Tracked> trackedClass = Tracked.class;
      Class<Tracked> sameTrackedClass = Tracked.class;
      // Binds Tracked three times, wrapping the inner binding with indexes 2 and then 3, and
      // registers the outermost binding.
      TypeRegistry.register(TypeRegistry.bind(Tracked.class, TypeRegistry.withIndex(TypeRegistry.bind(sameTrackedClass, TypeRegistry.withIndex(TypeRegistry.bind(trackedClass, new TrackedFactory(1)), 2)), 3)));
   }
}
