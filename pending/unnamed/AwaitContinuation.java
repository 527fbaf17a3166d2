package unnamed;

/**
 * Continuation waiting on a deferred result, with an error preference order.
 */
public final class AwaitContinuation extends AbstractContinuation {

    public final TrackOwner deferred;

    public AwaitContinuation(Resumable delegate, TrackOwner deferred) {
        super(1, delegate);
        this.deferred = deferred;
    }

    @Override
    public final String name() { return "AwaitContinuation"; }

    @Override
    public final Throwable retrieveError(TrackOwner state) {
        // Prefer the deferred's own failure cause over the cancellation reason of the waiting job.
        Object currentState = this.deferred.snapshotState();
        if (currentState instanceof ExceptionHolder) {
            Throwable rootCause = ((ExceptionHolder)currentState).getException();
            if (rootCause != null) {
                return rootCause;
            }
        }

        if (currentState instanceof FailureState) {
            return ((FailureState)currentState).cause;
        }

        // Fallback when the deferred holds no failure.
        return state.cancellationException();
    }
}
