package unnamed;

// Stands in for protobuf-javalite's empty repeated-field list.
public final class RepeatedFieldImpl {
    public static final RepeatedField EMPTY = new EmptyProtoList();
}
