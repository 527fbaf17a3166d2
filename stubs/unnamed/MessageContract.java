package unnamed;

// Stands in for protobuf-javalite's MessageLiteOrBuilder under a renamed type.
public interface MessageContract extends com.google.protobuf.MessageLiteOrBuilder {
}
