package unnamed;

// Stands in for protobuf-javalite's repeated-field list (Internal.ProtobufList) under a renamed type.
public interface ProtoRepeated extends java.util.List {
}
