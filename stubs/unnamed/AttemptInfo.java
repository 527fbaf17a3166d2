package unnamed;

import androidx.camera.core.RetryPolicy;

// Stands in for CameraX's RetryPolicy.ExecutionState as read by a timeout policy (time spent so far).
public final class AttemptInfo {
    public final RetryPolicy.ExecutionState state;
    public final long elapsed;

    public AttemptInfo(RetryPolicy.ExecutionState state) {
        this.state = state;
        this.elapsed = state.getExecutedTimeInMillis();
    }
}
