/*
 * A continuation frame for owner.resolveItems that keeps the result, the state label and an items
 * list across suspension.
 */
package unnamed;

import java.util.List;

public final class ResolveItemsContinuation extends Continuation2 {
    public final ItemResolver owner;
    public Object result;
    public int label;
    public List items;

    public ResolveItemsContinuation(ItemResolver owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label flags a resumption, so resolveItems continues from this
        // frame instead of starting over.
        this.label |= 0x80000000;
        return this.owner.resolveItems(null, this);
    }
}
