/*
 * Continuation for FetchSupport.fetch: invokeSuspend records the result, sets the top bit of
 * label, and calls fetch again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends Continuation2 {
   public FetchScope scope;
   public ActionInvoker callback;
   public Object result;
   public int label;

   public FetchContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return FetchSupport.fetch(null, 0L, null, this);
   }
}
