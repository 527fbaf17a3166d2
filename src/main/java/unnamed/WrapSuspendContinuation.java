/*
 * A continuation frame that resumes AbstractAudioPlayer.wrap for its owner and boxes a completed
 * result in WrappedValue.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WrapSuspendContinuation extends Continuation2 {
    public final AbstractAudioPlayer owner;
    public Object result;
    public int label;

    public WrapSuspendContinuation(AbstractAudioPlayer owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object wrapped = AbstractAudioPlayer.wrap(owner, this);
        // The suspension marker is passed through unboxed so the caller still sees suspension. Any
        // other value, null included, is wrapped in WrappedValue.
        if (wrapped == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return wrapped;
        }
        return new WrappedValue(wrapped);
    }
}
