package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl, the frame of a compiled suspend
// function: it is the real class, so the coroutine machinery resumes it, intercepts it and resumes
// its completion with the result. Frames name the re-entry invokeSuspend, continueSuspend, doResume
// or resume; each hands on to the next, so every name reaches the frame's own method.
public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) { return continueSuspend(result); }

    public Object continueSuspend(Object result) { return doResume(result); }

    public Object doResume(Object result) { return resume(result); }

    public Object resume(Object result) { return invokeSuspend(result); }
}
