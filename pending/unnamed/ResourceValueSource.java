package unnamed;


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
            case 0:
                return ((ValueHolder) obj).getValue();
            case 1:
                return ((ValueHolder) obj).getValue();
            case 2:
                return ((ValueHolder) obj).getValue();
            case 3:
                String simpleName = obj.getClass().getSimpleName();
                return simpleName;
            case 4:
                return ((ValueHolder) obj).getValue();
            default:
                return ((ValueHolder) obj).getValue();
        }
    }
}
