/*
 * Suspension frame for OwnerSource.load: it keeps savedOwner across suspension, and invokeSuspend
 * stores the result, sets label's sign bit and re-enters load with this frame.
 */
package unnamed;

public final class OwnerContinuation extends Continuation2 {
    public OwnerState savedOwner;

    public Object result;

    public int label;

    public final OwnerSource this$0;


    public OwnerContinuation(OwnerSource source, Continuation2 completion) {
        super(completion);
        this.this$0 = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = (this.label | 0x80000000);

        return this.this$0.load(null, this);
    }
}
