package unnamed;

// Stands in for a CameraX config source that VirtualCamera receives and callers read through value().
public interface ConfigProvider {
    Object value();
}
