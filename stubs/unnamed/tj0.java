package unnamed;

// Stands in for CameraX's CameraInfo: u() is its zoom state LiveData.
public final class tj0 {
    public final androidx.camera.core.CameraInfo info;

    public tj0(androidx.camera.core.CameraInfo info) {
        this.info = info;
    }

    public vy3 u() {
        return new vy3(info.getZoomState());
    }
}
