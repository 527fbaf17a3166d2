/*
 * Runs on every activity creation: reads LifecycleDispatcher.STATE into an unused local, then
 * hands the activity to ReportInjector.inject.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreationObserver extends EmptyActivityCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        int state = LifecycleDispatcher.STATE;
        ReportInjector.inject(activity);
    }
}
