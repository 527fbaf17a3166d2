package unnamed;

// Stands in for CameraX's ForwardingCameraControl: the real class forwards every call to the wrapped control.
public class ControlWrapper extends androidx.camera.core.impl.ForwardingCameraControl implements CameraControl {
    public ControlWrapper(CameraControl control) {
        super(control);
    }
}
