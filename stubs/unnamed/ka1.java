package unnamed;

import kotlin.coroutines.Continuation;

// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under another invented name, whose
// frames name the re-entry s: it is Continuation2 (the real class), invokeSuspend handing on to s.
public abstract class ka1 extends Continuation2 {
    public ka1(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) { return s(result); }

    public abstract Object s(Object result);
}
