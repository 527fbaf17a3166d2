package unnamed;

/**
 * Every call throws, built from the target; the value is ignored.
 */
public final class ErrorThrowingHandler5 implements ErrorHandler {
   public static final ErrorThrowingHandler5 INSTANCE = new ErrorThrowingHandler5();

   @Override
   public final void handle(Object target, Object value) {
      // Never returns normally.
      throw ExceptionFactory.forValue(target);
   }

   // Registers the handled type once when the class is loaded; the result is not kept.
   static {
      // Tags the handled type once at class load: annotated with a tag of 1, wrapped at level 2,
      // then annotated again.
      Class<HandledType> type = HandledType.class;
      TypeRegistry.complete(TypeRegistry.annotate(HandledType.class, TypeRegistry.wrap(TypeRegistry.annotate(type, new IntTag(1)), 2)));
   }
}
