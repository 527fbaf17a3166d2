package unnamed;

// Stands in for CameraX's ZoomState: a() is the maximum zoom ratio.
public final class yp8 {
    public final androidx.camera.core.ZoomState state;

    public yp8(androidx.camera.core.ZoomState state) {
        this.state = state;
    }

    public float a() {
        return state.getMaxZoomRatio();
    }
}
