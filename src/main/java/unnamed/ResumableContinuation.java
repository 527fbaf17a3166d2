/*
 * Holds the label, last result and other saved fields of a suspended call on Owner, and when
 * resumed it re-enters owner.invokeSuspend with itself as the continuation.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public int startIndex;
    public int endIndex;
    public Job ownerJob;
    public Object data;

    public final Owner owner;

    public ResumableContinuation(Owner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, null, this);
    }

}
