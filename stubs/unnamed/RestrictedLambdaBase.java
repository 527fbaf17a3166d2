package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;

// Stands in for kotlin.coroutines.jvm.internal.RestrictedSuspendLambda (a suspend lambda of a
// @RestrictsSuspension receiver, such as a pointer-input scope): it is the real class. As in
// SuspendLambdaBase, the subclasses write create(completion, value) and the library's
// create(value, completion) hands on to it.
public abstract class RestrictedLambdaBase extends RestrictedSuspendLambda {
    public RestrictedLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation create(Continuation completion, Object value) {
        throw new IllegalStateException("create(Continuation, Any?) has not been overridden");
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }

    /**
     * The library's invokeSuspend is abstract; here a subclass omitting it compiles, then throws
     * IllegalStateException when resumed.
     */
    @Override
    public Object invokeSuspend(Object result) {
        throw new IllegalStateException("invokeSuspend has not been overridden");
    }
}
