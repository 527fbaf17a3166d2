/*
 * Continuation that re-enters owner.call when resumed and keeps its slot fields, label and mask on
 * this object between calls.
 */
package unnamed;

public final class SuspendCallContinuation extends Continuation2 {
   public CallSource sourceSlot;
   public RequestInput inputSlot;
   public Object resultSlot;
   public CallState stateSlot;
   public TagByte flowSlot;
   public final SuspendCallOwner owner;
   public int labelIndex;
   public Object savedInput;
   public int mask;

   public SuspendCallContinuation(SuspendCallOwner owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.savedInput = result;
      // Records the resumed result and sets the sign bit of mask, then calls owner.call with null
      // arguments and this frame.
      this.mask |= Integer.MIN_VALUE;
      return this.owner.call(null, null, null, null, null, this);
   }
}
