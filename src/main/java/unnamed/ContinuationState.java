/*
 * A suspension frame for StateMachine.resume, holding the resumed input, the label bits and the
 * object refs and values that resume keeps across suspensions.
 */
package unnamed;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ContinuationState extends Continuation2 {
    public Object input;
    public int labelBits;
    public final StateMachine stateMachine;
    public TagByte flowCollector;
    public Object resultValue;
    public ObjectRef firstState;
    public ObjectRef secondState;
    public ObjectRef thirdState;
    public ObjectRef fourthState;
    public ImageRequest owner;

    public ContinuationState(StateMachine stateMachine, Continuation2 continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Setting the sign bit lets resume tell a re-entry from a fresh call; the other label bits
        // are kept, and resume reads its real state from this frame, not from the null arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return this.stateMachine.resume(null, null, null, null, this);
    }
}
