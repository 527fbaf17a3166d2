/*
 * Holds the state of a suspended SuspendCallWrapper call. On resume it stores the result, sets the
 * sign bit of label, and re-enters wrapper.invoke with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends Continuation2 {
   public Object result;
   public int label;
   public final SuspendCallWrapper wrapper;

   public SuspendResumeContinuation(SuspendCallWrapper suspendCallWrapper, Continuation continuation) {
      super(continuation);
      this.wrapper = suspendCallWrapper;
   }

   @Override
   public final Object doResume(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.wrapper.invoke(null, this);
   }
}
