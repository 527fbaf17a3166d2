/*
 * Continuation that stores the result it resumes with, sets the sign bit of label, and then calls
 * owner.process again, passing itself so processing continues.
 */
package unnamed;

public final class ResultContinuation3 extends Continuation2 {

    public Object result;

    public int label;

    public final Owner owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return this.owner.process(null, null, this);
    }

    public ResultContinuation3(Owner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }
}
