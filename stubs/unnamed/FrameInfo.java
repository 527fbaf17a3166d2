package unnamed;

// Stands in for CameraX's ImageInfo under a renamed type.
public interface FrameInfo extends androidx.camera.core.ImageInfo {
}
