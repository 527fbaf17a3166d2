package unnamed;

// Stands in for a CameraX stream-sharing type that VirtualCamera only passes on.
public interface StreamState {
}
