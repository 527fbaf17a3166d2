package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

// Stands in for kotlinx.coroutines.flow.internal.SafeCollector (internal to Kotlin callers, as
// onStart uses it): wraps the real SafeCollector, emit and close (releaseIntercepted) hand on to it.
public final class RequestCollector implements FlowCollector<Object> {
    private final SafeCollector<Object> real;

    public RequestCollector(FlowCollector<Object> collector, CoroutineContext context) {
        real = new SafeCollector<>(collector, context);
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return real.emit(value, continuation);
    }

    public void close() {
        real.releaseIntercepted();
    }
}
