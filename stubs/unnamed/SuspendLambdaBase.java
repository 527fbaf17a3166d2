package unnamed;

import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda, the base of a compiled suspend
// lambda: it is the real class, so launch/async/startCoroutine create, intercept and resume it.
// The subclasses write create with its arguments the other way round (completion, value); the
// library's create(value, completion) hands on to it. The same name also serves bound function
// references (arity, receiver, owner, name, signature, flags), which keep their receiver and
// compare like kotlin.jvm.internal.CallableReference.
public abstract class SuspendLambdaBase extends SuspendLambda {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
        receiver = owner = null;
        name = signature = null;
        flags = 0;
    }

    public SuspendLambdaBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, null);
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public Continuation create(Continuation completion, Object value) {
        // A subclass that overrides neither create fails with IllegalStateException here; the
        // library's own create throws UnsupportedOperationException.
        throw new IllegalStateException("create(Continuation, Any?) has not been overridden");
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new IllegalStateException("invokeSuspend has not been overridden");
    }

    @Override
    public boolean equals(Object o) {
        // SuspendLambda itself compares by identity; a named instance here equals another with the
        // same receiver, owner, name and signature, whatever its arity and flags.
        if (name == null || !(o instanceof SuspendLambdaBase)) return this == o;
        SuspendLambdaBase r = (SuspendLambdaBase) o;
        return Objects.equals(receiver, r.receiver) && Objects.equals(owner, r.owner) && name.equals(r.name) && Objects.equals(signature, r.signature);
    }

    @Override
    public int hashCode() {
        return name == null ? System.identityHashCode(this) : (Objects.hashCode(owner) * 31 + name.hashCode()) * 31 + Objects.hashCode(signature);
    }
}
