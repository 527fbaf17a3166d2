package unnamed;

public abstract class ConstraintTrackerLauncher {
   public static final String TAG;

   static {
      String tag = LogFactory.createTag("WorkConstraintsTracker");
      TAG = tag;
   }

   public static final TrackingJob launchConstraintTracking(
      WorkRepository repository, WorkSpecModel workSpec, CoroutineScopeProvider scopeProvider, ConstraintsCallback callback
   ) {
      // Launches a job that tracks this work spec's constraints on the given scope and reports
      // through the callback; cancelling the returned job ends the tracking.
      return CoroutineBuilders.launch(ScopeFactory.create(scopeProvider), null, null, new ConstraintTrackingAction(repository, workSpec, callback, null, (byte)13), 3);
   }
}
