package unnamed;

// Stands in for the camera info that CameraX's CameraInternal exposes (a CameraInfoInternal).
public interface CameraInfo extends Inner {
}
