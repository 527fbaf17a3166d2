package unnamed;

public final class ValueContinuation extends Continuation2 {
    public ValueHolder pending;

    public Object result;

    public Object result2;

    public int label;

    public final ValueSource this$0;


    public ValueContinuation(ValueSource source, Continuation2 completion) {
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
