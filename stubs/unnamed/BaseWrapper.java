package unnamed;

// Stands in for CameraX's ForwardingCameraInfo: the real class forwards every call to the wrapped info.
public class BaseWrapper extends androidx.camera.core.impl.ForwardingCameraInfo implements CameraInfo {
    public BaseWrapper(Inner inner) {
        super(inner);
    }
}
