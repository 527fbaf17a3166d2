/*
 * Wraps an exception as a failed result whose equality and hash come from that exception.
 */
package unnamed;

public final class OnFailed implements OperationResult, AsyncResult {
    public final Exception exception;

    public OnFailed(Exception exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnFailed) {
                OnFailed failed = (OnFailed)other;
                // Throwable keeps identity equality, so two wrappers match only when they share
                // one exception unless its type overrides equals. A null exception throws here and
                // in hashCode.
                if (this.exception.equals(failed.exception)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "OnFailed(exception=" + this.exception + ")";
    }
}
