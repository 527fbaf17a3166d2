package unnamed;

// Stands in for CameraX's CameraControl: d(ratio) sets the zoom ratio on the real control.
public final class pi0 {
    public final androidx.camera.core.CameraControl control;

    public pi0(androidx.camera.core.CameraControl control) {
        this.control = control;
    }

    public void d(float ratio) {
        control.setZoomRatio(ratio);
    }
}
