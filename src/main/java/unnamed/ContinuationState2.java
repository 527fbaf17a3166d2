/*
 * Keeps the state of a suspended repository load between resumptions: invokeSuspend stores the
 * resumed result, sets the top bit of label, and calls load again with this object.
 */
package unnamed;

public final class ContinuationState2 extends Continuation2 {
   public int label;
   public Object result;
   public SignRequest request;
   public SignResponse response;
   public final SignRepository repository;

   public ContinuationState2(SignRepository repository, Continuation2 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets only the top bit, so the lower bits of label are kept.
      this.label |= Integer.MIN_VALUE;
      return this.repository.load(null, this);
   }
}
