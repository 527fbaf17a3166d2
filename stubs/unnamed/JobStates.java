package unnamed;

import java.lang.reflect.Method;
import kotlinx.coroutines.JobSupport;

// Reads a kotlinx JobSupport's internal state for AwaitContinuation: the real state object, except
// that the library's private Finishing state (not nameable from Java) comes back as an
// ExceptionHolder carrying its root cause, read from the real Finishing.
final class JobStates {
    static Object snapshotState(JobSupport job) {
        Object state = job.getState$kotlinx_coroutines_core();
        if (state != null && state.getClass().getName().equals("kotlinx.coroutines.JobSupport$Finishing")) {
            try {
                Method rootCause = state.getClass().getMethod("getRootCause");
                rootCause.setAccessible(true);
                return new ExceptionHolder((Throwable) rootCause.invoke(state));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return state;
    }

    private JobStates() {
    }
}

// JobSupport's private Finishing state as JobStates hands it on: its root cause, if any.
final class ExceptionHolder {
    private final Throwable rootCause;

    ExceptionHolder(Throwable rootCause) {
        this.rootCause = rootCause;
    }

    Throwable getException() { return rootCause; }
}
