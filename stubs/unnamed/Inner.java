package unnamed;

// Stands in for CameraX's CameraInfoInternal under a renamed type.
public interface Inner extends androidx.camera.core.impl.CameraInfoInternal {
}
