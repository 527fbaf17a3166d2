package unnamed;

// Stands in for CameraX's device-quirk registry: hands on to camera-camera2's DeviceQuirks.
public final class DeviceQuirkRegistry {
    public static androidx.camera.core.impl.Quirks quirks() {
        return androidx.camera.camera2.compat.quirk.DeviceQuirks.getAll();
    }
}
