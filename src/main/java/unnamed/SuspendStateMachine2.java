/*
 * Continuation that keeps the locals of a suspending run across suspension points; on resume it
 * records the value, sets the top state bit and re-enters run with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine2 extends Continuation2 {
    public Object cache;
    public Object item;
    public Object holder;
    public RunState state;
    public Object values;
    public Object keys;
    public Object listener;
    public Object result;
    public Object stage;
    public int stateBits;
    public final SuspendingRunner runner;

    public SuspendStateMachine2(SuspendingRunner runner, Continuation continuation) {
        super(continuation);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.runner.run(this);
    }
}
