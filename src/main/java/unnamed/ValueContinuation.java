/*
 * Suspension frame for ValueFetcher.fetch holding pending, result and result2; invokeSuspend
 * stores the resumed value in result2, sets label's sign bit and re-enters fetch with this frame.
 */
package unnamed;

public final class ValueContinuation extends Continuation2 {
    public PendingValue pending;

    public Object result;

    public Object result2;

    public int label;

    public final ValueFetcher this$0;


    public ValueContinuation(ValueFetcher source, Continuation2 completion) {
        super(completion);
        this.this$0 = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result2 = result;
        this.label = (this.label | 0x80000000);
        return this.this$0.fetch(null, this);
    }
}
