package unnamed;

import androidx.camera.core.ZoomState;
import androidx.lifecycle.LiveData;

// Stands in for the LiveData of CameraX's zoom state: d() is its current value, or null.
public final class vy3 {
    public final LiveData<ZoomState> data;

    public vy3(LiveData<ZoomState> data) {
        this.data = data;
    }

    public yp8 d() {
        ZoomState state = data.getValue();
        return state != null ? new yp8(state) : null;
    }
}
