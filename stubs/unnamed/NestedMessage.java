package unnamed;

// Stands in for a nested protobuf-lite message type held by SchemaMessage.
public interface NestedMessage {
}
