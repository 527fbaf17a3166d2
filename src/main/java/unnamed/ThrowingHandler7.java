package unnamed;

public final class ThrowingHandler7 implements ErrorHandler {
   public static final ThrowingHandler7 INSTANCE;

   /**
    * Never returns normally: every call throws whatever ExceptionFactory.g builds from value, and
    * extra is ignored.
    */
   @Override
   public final void a(Object value, Object extra) {
      throw ExceptionFactory.g(value);
   }

   static {
      ThrowingHandler7 instance = new ThrowingHandler7();
      INSTANCE = instance;
      // Nested type lookup, evaluated once when the class loads; the result is unused.
      Class innerClass = Tracked.class;
      Class middleClass = Tracked.class;
      w18.q(w18.h(Tracked.class, w18.m(w18.h(middleClass, w18.m(w18.h(innerClass, new c99(1)), 2)), 3)));
   }
}
