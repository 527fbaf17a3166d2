/*
 * A singleton ResourceSource whose a method returns a new MutableState2 on every call; constructor
 * arguments pass straight to dn2.
 */
package unnamed;

public final class DefaultFactory extends dn2 implements ResourceSource {
   public static final DefaultFactory FACTORY = new DefaultFactory(0, MutableState2.class, "<init>", "<init>()V", 0);

   @Override
   public final Object a() {
      return new MutableState2();
   }

   public DefaultFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
