package unnamed;

// Stands in for the camera control that CameraX's CameraInternal exposes (a CameraControlInternal).
public interface CameraControl extends androidx.camera.core.impl.CameraControlInternal {
}
