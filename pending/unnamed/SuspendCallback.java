package unnamed;

/**
 * Callback given an execution scope and a continuation.
 */
public interface SuspendCallback {
    Object invoke(ExecutionScope scope, Continuation2 continuation);
}
