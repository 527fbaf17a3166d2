/*
 * Starts a coroutine on the given dispatcher that tracks constraints for one work spec through the
 * tracker and reports changes to the listener. The returned Job lets the caller cancel it. TAG is
 * built once in the static initializer.
 */
package unnamed;

import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

public abstract class ConstraintTrackerLauncher {
   public static final String TAG;

   static {
      String tag = LogFactory.createTag("WorkConstraintsTracker");
      TAG = tag;
   }

   public static final Job launchConstraintTracking(
      WorkConstraintsTracker repository, WorkSpecModel workSpec, CoroutineDispatcher scopeProvider, OnConstraintsStateChangedListener callback
   ) {
      return CoroutineBuilders.launch(ScopeFactory.create(scopeProvider), null, null, new TrackConstraintsAction(repository, workSpec, callback, null, (byte)13), 3);
   }
}
