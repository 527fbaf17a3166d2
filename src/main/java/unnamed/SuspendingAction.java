/*
 * Continuation for SuspendingHost.run: invokeSuspend saves the result, sets the top bit of label,
 * and calls run(0, this) again.
 */
package unnamed;

public final class SuspendingAction extends Continuation2 {
   public int label;
   public Object result;
   public final SuspendingHost host;

   public SuspendingAction(SuspendingHost host, Continuation2 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.host.run(0, this);
   }
}
