/*
 * Continuation holder keeping a suspended call's owner, result, pending reference and label
 * between suspension and resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResultHolder extends Continuation2 {

    public Object owner; // StateActionHandler: a merged lambda of another area, in no file

    public Object result;

    public PendingRef pending;

    public int label;

    public SuspendResultHolder(Continuation delegate) {
        super(delegate);
    }

    @Override
    public final Object continueSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags the label while leaving its lower bits unchanged, before
        // control passes to resumeSuspend with this holder.
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.resumeSuspend(null,this);
    }
}
