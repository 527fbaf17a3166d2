/*
 * Suspension frame for ResultSource.produce: invokeSuspend stores the resumed result, sets label's
 * sign bit and calls produce again with null and this frame.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {
    public Object result;

    public int label;

    public final ResultSource this$0;


    public ResultContinuation(ResultSource source, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = (this.label | 0x80000000);

        return this.this$0.produce(null, this);
    }
}
