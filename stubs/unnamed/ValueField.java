package unnamed;

import kotlin.reflect.KProperty0;

// Stands in for kotlin.jvm.internal.PropertyReference0Impl (a bound property reference): it is the
// real PropertyReference0 (MemberReferenceBase), with its bound receiver also in the field owner,
// where the subclasses read it. ValueSource is the reflected KProperty0 that such a reference is;
// Resolvable names its getter (invoke) getResult and computeReflected getSource.
public abstract class ValueField extends MemberReferenceBase implements ValueSource {
    public final Object owner;

    public ValueField(Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(receiver, ownerClass, name, signature, flags);
        this.owner = receiver;
    }
}

interface ValueSource extends KProperty0 {
}

interface Resolvable {
    Object getResult();

    ValueSource getSource();
}
