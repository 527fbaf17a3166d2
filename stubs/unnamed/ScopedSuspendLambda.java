package unnamed;

import kotlin.coroutines.Continuation;

// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under another invented name; see
// SuspendLambdaBase, which it is.
public abstract class ScopedSuspendLambda extends SuspendLambdaBase {
    public ScopedSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
