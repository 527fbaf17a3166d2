/*
 * Error handler whose reject always throws ExceptionFactory's exception for the object, ignoring
 * the key. Its static block registers one chain built over TypeKey.
 */
package unnamed;

public final class UnsupportedOpHandler implements ErrorHandler {
   final public static UnsupportedOpHandler INSTANCE = new UnsupportedOpHandler();

   @Override
   final public void reject(Object obj, Object key) {
      throw ExceptionFactory.create(obj);
   }

   static {
      Class cls = TypeKey.class;
      Class cls2 = TypeKey.class;
      // Level 1 is wrapped by three keyed calls on TypeKey, with withIndex 2 and 3 between them.
      Factory factory = new Level(1);
      Teammates teammates = TypeRegistry.keyed(cls, factory);
      Factory p0 = TypeRegistry.withIndex(teammates, 2);
      Class cls3 = TypeKey.class;
      Teammates keyed = TypeRegistry.keyed(cls2, p0);
      Factory p1 = TypeRegistry.withIndex(keyed, 3);
      Teammates teammates2 = TypeRegistry.keyed(cls3, p1);
      TypeRegistry.register(teammates2);
   }
}
