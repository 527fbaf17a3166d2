package unnamed;

public final class MutableState2 {
   public final DelayedResumeCoroutine commonMutator;
   public final StateTracker mutationListenerCollector;
   public final Pipeline pipeline;
   public StateValue first;
   public StateValue second;
   public byte mode;

   public MutableState2() {
      this.commonMutator = new DelayedResumeCoroutine(2, null);
      this.mutationListenerCollector = new StateTracker((byte) 9);
      // reset runs before the StateTracker receives this, so first, second and mode are already set
      // when it gets the object.
      this.reset();
      StateTracker tracker = new StateTracker(this);
      this.pipeline = new Pipeline(tracker, (byte) 19);
   }

   /**
    * Replaces both values with new instances and puts mode back to 3. This is also the initial
    * state set by the constructor.
    */
   public final void reset() {
      StateValue firstValue = new StateValue((byte)29);
      StateValue secondValue = new StateValue((byte)28);
      this.first = firstValue;
      this.mode = 3;
      this.second = secondValue;
   }
}
