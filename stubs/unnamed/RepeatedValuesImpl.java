package unnamed;

// Stands in for protobuf-javalite's empty repeated-field list.
public final class RepeatedValuesImpl {
    public static final RepeatedValues EMPTY = new EmptyProtoList();
}
