package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class MinTracker {
   public LifecycleState state;
   public LifecycleEventObserver delegate;

   public final void recordMin(androidx.lifecycle.LifecycleOwner task, Lifecycle.Event event) {
      LifecycleState state = LifecycleState.of(event.getTargetState());
      if (state.compareTo(this.state) < 0) {
         this.state = state;
      }

      // The observer is called at the lower of the two states, then takes the event's state,
      // even when that state is higher than the earlier one.
      this.delegate.onStateChanged(task, event);
      this.state = state;
   }
}
