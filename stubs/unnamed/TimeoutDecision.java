package unnamed;

import androidx.camera.core.RetryPolicy;

// Stands in for CameraX's RetryPolicy.RetryConfig (retry or not, and after what delay).
public final class TimeoutDecision {
    public static final TimeoutDecision EXPIRED = new TimeoutDecision(RetryPolicy.RetryConfig.NOT_RETRY);
    public final RetryPolicy.RetryConfig config;
    public final long delay;

    public TimeoutDecision(RetryPolicy.RetryConfig config) {
        this.config = config;
        this.delay = config.getRetryDelayInMillis();
    }
}
