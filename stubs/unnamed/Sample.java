// Stands in for androidx.lifecycle ObserverWithState input as MinTracker reads it: the state it carries.
package unnamed;

public interface Sample {
    LifecycleState getState();
}
