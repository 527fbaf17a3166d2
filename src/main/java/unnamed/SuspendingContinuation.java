/*
 * A Continuation2 that on resume saves the result in value, sets the top bit of flags (1 << 31,
 * the int sign bit) and calls its suspend function again with a null first argument and itself as
 * the continuation.
 */
package unnamed;


public final class SuspendingContinuation extends Continuation2 {
    public final SuspendFunction suspendFunction;
    public int flags;
    public Object value;

    public SuspendingContinuation(SuspendFunction variant, Continuation2 variant2) {
        super(variant2);
        this.suspendFunction = variant;
    }

    @Override
    public final Object continueSuspend(Object result) {
        this.value = result;
        flags |= 1 << 31;
        return suspendFunction.invoke(null, this);
    }
}
