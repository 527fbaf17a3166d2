/*
 * A continuation that stores the value it resumes with and re-enters its owner's resume method,
 * passing itself.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendOwner this$0;

    public SuspendContinuation2(SuspendOwner owner, Continuation2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits; for example,
        // a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Calls resume with null as the first argument, so the stored result field is what carries
        // the value.
        return this.this$0.resume(null, this);
    }
}
