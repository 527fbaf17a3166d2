/*
 * Continuation for the suspending LoadFunctions.load, keeping a Loader, a String, the last result
 * and a state label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends Continuation2 {
    public Loader L$0;
    public String L$1;
    public Object result;
    public int label;

    public LoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entering load lets load act on this
        // continuation's saved state even though it is called with null arguments.
        this.label |= Integer.MIN_VALUE;
        return LoadFunctions.load(null, null, null, this);
    }
}
