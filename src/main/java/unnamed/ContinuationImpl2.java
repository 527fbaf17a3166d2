/*
 * Saved suspension state for EnrollmentRepository.findEnrollment: a stored local, the value
 * delivered on resume and a state label; resuming calls findEnrollment again with this object.
 */
package unnamed;

public final class ContinuationImpl2 extends Continuation2 {
    public Object L$0;
    public Object result;
    public int label;
    public final EnrollmentRepository this$0;

    public ContinuationImpl2(EnrollmentRepository enrollmentRepository, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = enrollmentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label's sign bit is set before findEnrollment is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findEnrollment(null, null, this);
    }
}
