package unnamed;

import java.util.Map;

// Stands in for CameraX's per-capture request-option override (camera2 pipe integration).
public interface CaptureConfigProvider {
    Map getCaptureOptions(CaptureOptions captureOptions);
}
