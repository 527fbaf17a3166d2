package unnamed;

import kotlin.coroutines.Continuation;

// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under another invented name; see
// SuspendLambdaBase, which it is.
public abstract class SuspendLambdaBody extends SuspendLambdaBase {
    public SuspendLambdaBody(int arity, Continuation completion) {
        super(arity, completion);
    }
}
