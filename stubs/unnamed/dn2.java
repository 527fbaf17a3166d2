// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (a function reference such as ::MutableState2).
// Not the stdlib class itself: its raw Function type clashes with ResourceSource's Function0<Object>;
// reference is the stdlib's, and equals, hashCode and toString are its.
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class dn2 {
    public final FunctionReferenceImpl reference;

    public dn2(int arity, Class owner, String name, String signature, int flags) {
        this.reference = new FunctionReferenceImpl(arity, owner, name, signature, flags);
    }

    @Override public boolean equals(Object other) { return other instanceof dn2 && reference.equals(((dn2) other).reference); }
    @Override public int hashCode() { return reference.hashCode(); }
    @Override public String toString() { return reference.toString(); }
}
