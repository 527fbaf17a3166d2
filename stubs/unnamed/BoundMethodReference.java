// Stand-in for a compiled bound method reference (kotlin FunctionReferenceImpl, arity 2) whose kind
// picks the body: 7 is OptionalFieldReader::readIfAbsent, the only one made.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class BoundMethodReference extends FunctionReferenceImpl implements Function2 {
    public final byte kind;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    public Object invoke(Object descriptor, Object index) {
        return ((OptionalFieldReader) receiver).readIfAbsent((SerialDescriptor) descriptor, (Integer) index);
    }
}
