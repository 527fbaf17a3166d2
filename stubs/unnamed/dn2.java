// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (a function reference such as ::MutableState2); is the real class.
package unnamed;

public abstract class dn2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public dn2(int arity, Class owner, String name, String signature, int flags) { super(arity, owner, name, signature, flags); }
}
