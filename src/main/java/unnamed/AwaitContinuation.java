/*
 * Supplies the failure to report for a suspended await: retrieveError reads the awaited job's
 * current state and prefers its recorded exception, then its exceptional completion cause, and
 * only then the cancellation exception of the job it is handed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class AwaitContinuation extends AbstractContinuation {

    public final JobSupport deferred; // TrackOwner: kotlinx's JobSupport (other files cast real jobs to it)

    public AwaitContinuation(Continuation delegate, JobSupport deferred) {
        super(1, delegate);
        this.deferred = deferred;
    }

    @Override
    public final String name() { return "AwaitContinuation"; }

    @Override
    public final Throwable retrieveError(Job state) {
        Object currentState = JobStates.snapshotState(this.deferred);
        if (currentState instanceof ExceptionHolder) {
            Throwable rootCause = ((ExceptionHolder)currentState).getException();
            if (rootCause != null) {
                return rootCause;
            }
        }

        if (currentState instanceof CompletedExceptionally) {
            return ((CompletedExceptionally)currentState).cause;
        }

        return state.getCancellationException();
    }
}
