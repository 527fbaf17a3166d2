package unnamed;

// Stands in for protobuf-javalite's GeneratedMessageLite under a second renamed base whose int-coded
// method takes a ProtoBase (named dispatch or dynamicMethod).
public abstract class ProtoBase extends LiteMessage {
    public Object dispatch(int method, ProtoBase arg) {
        return dynamicMethod(method, arg);
    }

    /**
     * Override this or dispatch: each otherwise calls the other.
     */
    public Object dynamicMethod(int method, ProtoBase arg) {
        return dispatch(method, arg);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage arg) {
        return dispatch(method, (ProtoBase) arg);
    }
}
