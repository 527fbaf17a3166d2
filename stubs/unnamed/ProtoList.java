package unnamed;

// Stands in for protobuf-javalite's empty repeated-field list.
public final class ProtoList {
    public static final ProtoRepeated EMPTY = new EmptyProtoList();
}
