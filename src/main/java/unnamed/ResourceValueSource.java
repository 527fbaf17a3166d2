package unnamed;


// A bound property reference (kotlin PropertyReference0Impl), many merged behind kind.
public final class ResourceValueSource extends ValueField implements Resolvable {
    public final byte kind;

    public ResourceValueSource(Object obj, Class cls, String str, String str2, int i, byte b) {
        super(obj, cls, str, str2, i);
        this.kind = b;
    }

    @Override
    public final Object getResult() {
        return get();
    }

    @Override
    public final ValueSource getSource() {
        Reflection.INSTANCE.getClass();
        return this;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        Object obj = this.owner;
        switch (b) {
            case 3:
                String simpleName = obj.getClass().getSimpleName();
                return simpleName;
            default:
                // The other kinds wait in the comment at the end of this file for their receiver's type.
                throw new IllegalStateException("ResourceValueSource kind " + b + " is not in the build: see the comment at the end of ResourceValueSource.java");
        }
    }
}

/* Waiting, word for word: the kinds of ResourceValueSource whose receiver type is unknown (ValueHolder has four
 * meanings across the files and no caller names this class; README). Move one into the switch above once its
 * receiver's type is known.
            case 0:
                return ((ValueHolder) obj).getValue();
            case 1:
                return ((ValueHolder) obj).getValue();
            case 2:
                return ((ValueHolder) obj).getValue();
            case 4:
                return ((ValueHolder) obj).getValue();
            default:
                return ((ValueHolder) obj).getValue();
*/
