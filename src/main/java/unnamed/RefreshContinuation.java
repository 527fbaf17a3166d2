/*
 * Continuation for a suspended WebResourceUtils.buildCacheEntry call. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label, and calls buildCacheEntry again with this
 * object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends Continuation2 {

    public ResponseMetadata owner;

    public Object result;

    public int label;

    public RefreshContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return WebResourceUtils.buildCacheEntry(null, 0L, null, this);
    }
}
