/*
 * Abstract MemberReferenceBase that passes receiver, owner, name, signature and flags straight
 * through.
 */
package unnamed;

public abstract class ReflectiveMemberRef extends MemberReferenceBase {
    public ReflectiveMemberRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
