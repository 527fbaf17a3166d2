/*
 * Forwards Android configuration, memory and window-focus callbacks to the ActivityHost held in
 * owner. A configuration change is handed to the host as is. Both memory callbacks clear the
 * host's image cache entries and trim the tracker's cache. A focus change is written into the
 * host's window-focus state holder.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class ActivityCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final ActivityHost owner;

    public ActivityCallbacks(ActivityHost param) {
        this.owner = param;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {

        Configuration configuration = newConfig;

        this.owner.handleConfiguration(configuration);
    }

    @Override
    public final void onLowMemory() {
        this.owner.imageCache.entries.clear();
        MemoryTracker tracker = this.owner.tracker;

        // The trim runs while holding the tracker's monitor, so it cannot interleave with other
        // code that locks the same tracker; the image cache clear just above is not under this
        // lock.
        synchronized (tracker) {
            tracker.cache.trim();

        }
    }

    /**
     * The trim level is ignored: every level gets the same full clear and trim as onLowMemory.
     */
    @Override
    public final void onTrimMemory(int param) {

        this.owner.imageCache.entries.clear();
        MemoryTracker tracker = this.owner.tracker;

        synchronized (tracker) {
            tracker.cache.trim();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {

        ActivityHost activityHost = this.owner;
        MutableValueState stateHolder = activityHost.focusState.windowFocus;


        boolean focus = hasFocus;

        stateHolder.setValue(focus);
    }
}
