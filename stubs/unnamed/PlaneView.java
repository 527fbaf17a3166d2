package unnamed;

// Stands in for CameraX's ImageProxy.PlaneProxy under a renamed type.
public interface PlaneView extends androidx.camera.core.ImageProxy.PlaneProxy {
}
