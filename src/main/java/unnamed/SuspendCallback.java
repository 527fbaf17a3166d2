package unnamed;

/**
 * Callback given an execution scope and a continuation.
 * (A cold flow's collect: its scope is the collector, as TransformedFlow's override takes it.)
 */
public interface SuspendCallback {
    Object invoke(kotlinx.coroutines.flow.FlowCollector scope, Continuation2 continuation);
}
