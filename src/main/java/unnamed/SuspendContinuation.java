/*
 * Holds the resume state of a suspending call: the label, the last result and saved collector and
 * emitter state. With a block it resumes by running that block, and without one it reenters
 * through SuspendFunctions.reenter.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends Continuation2 {

    public final SuspendBlock block;

    public Object result;
    public int label;

    public CollectorState collector;

    public EmitterState emitter;

    public SuspendContinuation(Continuation completion) {
        super(completion);
        this.block = null;
    }

    public SuspendContinuation(SuspendBlock block, Continuation completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        if (block != null) {
            return resume(obj);
        }
        this.result = obj;
        // This sets the sign bit of label and keeps the low bits of the state number, so the
        // reentered code can tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.reenter(null, null, null, this);
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // This needs the constructor that takes a block, since block is dereferenced here.
        return block.run(null, this);
    }

}
