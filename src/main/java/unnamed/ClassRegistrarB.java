/*
 * Error handler whose reject always throws the exception ExceptionFactory builds from the rejected
 * object, ignoring the key. Its static initializer builds a registry chain over Tracked and
 * registers it once when the class loads.
 */
package unnamed;

public final class ClassRegistrarB implements ErrorHandler {
   final public static ClassRegistrarB INSTANCE = new ClassRegistrarB();

   @Override
   final public void reject(Object obj, Object key) {
      throw ExceptionFactory.create(obj);
   }

   static {
      Class<Tracked> rawType = Tracked.class;
      Class<Tracked> rawType1 = Tracked.class;
      Class<Tracked> rawType2 = Tracked.class;
      Class<Tracked> rawType3 = Tracked.class;
      Class<Tracked> rawType4 = Tracked.class;
      Class<Tracked> rawType5 = Tracked.class;
      Class<Tracked> rawType6 = Tracked.class;
      Class<Tracked> rawType7 = Tracked.class;
      Class<Tracked> rawType8 = Tracked.class;
      Class<Tracked> rawType9 = Tracked.class;
      // Starts from a ChainedTypeToken with 1, then alternates tagged on Tracked with withTagIndex
      // at 2 through 11. Each step wraps the previous result, so the chain ends with the eleventh
      // tagged call, and only that last result is registered.
      ChainedTypeToken query = new ChainedTypeToken(1);
      Teammates level = TypeRegistry.tagged(rawType, query);
      Factory p0 = TypeRegistry.withTagIndex(level, 2);
      Teammates level2 = TypeRegistry.tagged(rawType1, p0);
      Factory p1 = TypeRegistry.withTagIndex(level2, 3);
      Teammates level3 = TypeRegistry.tagged(rawType2, p1);
      Factory p2 = TypeRegistry.withTagIndex(level3, 4);
      Teammates level4 = TypeRegistry.tagged(rawType3, p2);
      Factory p3 = TypeRegistry.withTagIndex(level4, 5);
      Teammates level5 = TypeRegistry.tagged(rawType4, p3);
      Factory p4 = TypeRegistry.withTagIndex(level5, 6);
      Teammates level6 = TypeRegistry.tagged(rawType5, p4);
      Factory p5 = TypeRegistry.withTagIndex(level6, 7);
      Teammates level7 = TypeRegistry.tagged(rawType6, p5);
      Factory p6 = TypeRegistry.withTagIndex(level7, 8);
      Teammates level8 = TypeRegistry.tagged(rawType7, p6);
      Factory p7 = TypeRegistry.withTagIndex(level8, 9);
      Teammates level9 = TypeRegistry.tagged(rawType8, p7);
      Factory p8 = TypeRegistry.withTagIndex(level9, 10);
      Teammates level10 = TypeRegistry.tagged(rawType9, p8);
      Factory p9 = TypeRegistry.withTagIndex(level10, 11);
      Teammates level11 = TypeRegistry.tagged(Tracked.class, p9);
      // Static fields and blocks run in textual order, so registration happens after INSTANCE is
      // assigned.
      TypeRegistry.register(level11);
   }
}
