package unnamed;

import kotlin.coroutines.Continuation;

// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under a second invented name; see
// SuspendLambdaBase, which it is.
public abstract class CoroutineBase extends SuspendLambdaBase {
    public CoroutineBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
