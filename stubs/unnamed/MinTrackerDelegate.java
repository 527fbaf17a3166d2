// Stands in for the observer that androidx.lifecycle's ObserverWithState hands each event to
// (LifecycleEventObserver.onStateChanged, here `record`), as MinTracker calls it.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface MinTrackerDelegate {
    void record(LifecycleOwner owner, Sample sample);
}
