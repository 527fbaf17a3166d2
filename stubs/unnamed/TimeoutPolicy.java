package unnamed;

import androidx.camera.core.RetryPolicy;

// Stands in for CameraX's RetryPolicy under renamed members: CameraX's onRetryDecisionRequested and
// getTimeoutInMillis reach the implementer's applyTimeout and getTimeout.
public interface TimeoutPolicy extends RetryPolicy {
    TimeoutDecision applyTimeout(AttemptInfo attempt);

    long getTimeout();

    @Override
    default RetryPolicy.RetryConfig onRetryDecisionRequested(RetryPolicy.ExecutionState state) {
        return applyTimeout(new AttemptInfo(state)).config;
    }

    @Override
    default long getTimeoutInMillis() {
        return getTimeout();
    }
}
