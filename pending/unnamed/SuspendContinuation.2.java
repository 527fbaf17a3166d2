package unnamed;

public final class SuspendContinuation extends ContinuationBase {

    public final SuspendBlock block;

    public Object result;

    public int label;

    public CollectorState collector;

    public EmitterState emitter;

    public SuspendContinuation(SuspendBlock block, ContinuationBase completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call, so the block continues from label
        // instead of starting over.
        label |= Integer.MIN_VALUE;
        return block.run(null, this);
    }

}
