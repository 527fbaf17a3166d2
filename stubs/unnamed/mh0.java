package unnamed;

// Stands in for CameraX's Camera under its renamed accessors: d() is the camera info, b() the
// camera control, each wrapping the real one.
public final class mh0 {
    public final androidx.camera.core.Camera camera;

    public mh0(androidx.camera.core.Camera camera) {
        this.camera = camera;
    }

    public tj0 d() {
        return new tj0(camera.getCameraInfo());
    }

    public pi0 b() {
        return new pi0(camera.getCameraControl());
    }
}
