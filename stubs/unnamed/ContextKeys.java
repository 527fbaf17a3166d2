package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

// Stands in for the coroutine context keys (Job.Key, ContinuationInterceptor.Key): each is the
// real key.
public final class ContextKeys {
    public static final CoroutineContext.Key JOB = Job.Key;
    public static final CoroutineContext.Key INTERCEPTOR = ContinuationInterceptor.Key;

    private ContextKeys() {
    }
}
