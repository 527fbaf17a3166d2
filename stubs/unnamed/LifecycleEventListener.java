package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Stands in for androidx.lifecycle's LifecycleEventObserver as the window-recomposer copy implements it (its
// event as a plain enum, its source wrapped): it is a real observer, and each real event is handed on.
public interface LifecycleEventListener extends LifecycleEventObserver {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        onStateChanged(new LifecycleSource(source), LifecycleEvent.valueOf(event.name()));
    }
}
