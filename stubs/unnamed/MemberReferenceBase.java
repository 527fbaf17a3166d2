package unnamed;

// Stands in for kotlin.jvm.internal.PropertyReference0 (a bound property reference: receiver,
// owner class, name, signature, flags): it is the real class.
public abstract class MemberReferenceBase extends kotlin.jvm.internal.PropertyReference0 {
    public MemberReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
