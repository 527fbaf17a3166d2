/*
 * Wraps another TimeoutPolicy and overrides its decision with EXPIRED once elapsed time reaches
 * the timeout minus the delegate's delay.
 */
package unnamed;

public final class TimeoutSource implements TimeoutPolicy {
    public final long timeout;

    public final TimeoutPolicy delegate;

    public TimeoutSource(long timeout, TimeoutPolicy delegate) {
        // Negative timeouts are rejected; zero turns the limit off in applyTimeout.
        Checks.require("Timeout must be non-negative.", timeout >= 0);
        this.timeout = timeout;
        this.delegate = delegate;
    }

    @Override
    public TimeoutDecision applyTimeout(AttemptInfo timeoutable) {
        TimeoutDecision result = this.delegate.applyTimeout(timeoutable);
        // The delegate always runs first; for example, timeout 1000, delay 200 and elapsed 800
        // give 800 >= 800, so the result is EXPIRED.
        if (this.timeout > 0L && timeoutable.elapsed >= this.timeout - result.delay) {
            return TimeoutDecision.EXPIRED;
        } else {
            return result;
        }
    }

    @Override
    public long getTimeout() {
        return this.timeout;
    }
}
