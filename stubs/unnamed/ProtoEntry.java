package unnamed;

// Stands in for a protobuf-lite map-entry message class named in ProtoMessage's schema objects.
public final class ProtoEntry {
}
