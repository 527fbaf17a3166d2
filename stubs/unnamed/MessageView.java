package unnamed;

// Stands in for protobuf-javalite's MessageLiteOrBuilder under a renamed type.
public interface MessageView extends com.google.protobuf.MessageLiteOrBuilder {
}
