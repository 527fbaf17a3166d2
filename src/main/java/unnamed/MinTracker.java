package unnamed;

public final class MinTracker {
   public LifecycleState lowest;
   public MinTrackerDelegate delegate;

   public final void recordMin(androidx.lifecycle.LifecycleOwner task, Sample sample) {
      LifecycleState state = sample.getState();
      if (state.compareTo(this.lowest) < 0) {
         this.lowest = state;
      }

      // lowest ends up set to the latest sample's state, even when that state is higher than the
      // earlier minimum.
      this.delegate.record(task, sample);
      this.lowest = state;
   }
}
