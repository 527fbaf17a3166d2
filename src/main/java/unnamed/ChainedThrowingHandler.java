/*
 * A singleton ErrorHandler whose a method never returns normally: every call throws the exception
 * that ExceptionFactory.g builds from the value.
 */
package unnamed;

public final class ChainedThrowingHandler implements ErrorHandler {
   public static final ChainedThrowingHandler INSTANCE;

   @Override
   public final void a(Object value, Object extra) {
      // The second argument takes no part in building the exception.
      throw ExceptionFactory.g(value);
   }

   static {
      ChainedThrowingHandler instance = new ChainedThrowingHandler();
      // INSTANCE is assigned before the lookup below runs.
      INSTANCE = instance;
      // Nested type lookup, evaluated once when the class loads; the result is unused.
      Class firstLevel = Tracked.class;
      Class secondLevel = Tracked.class;
      Class thirdLevel = Tracked.class;
      Class fourthLevel = Tracked.class;
      w18.q(w18.h(Tracked.class, w18.m(w18.h(fourthLevel, w18.m(w18.h(thirdLevel, w18.m(w18.h(secondLevel, w18.m(w18.h(firstLevel, new c99(1)), 2)), 3)), 4)), 5)));
   }
}
