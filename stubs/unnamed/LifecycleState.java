// Stands in for androidx.lifecycle Lifecycle.State (an enum, so not extensible); each constant names its real state.
package unnamed;

import androidx.lifecycle.Lifecycle;

public enum LifecycleState {
    DESTROYED(Lifecycle.State.DESTROYED),
    INITIALIZED(Lifecycle.State.INITIALIZED),
    CREATED(Lifecycle.State.CREATED),
    STARTED(Lifecycle.State.STARTED),
    RESUMED(Lifecycle.State.RESUMED);

    public final Lifecycle.State real;

    LifecycleState(Lifecycle.State real) { this.real = real; }

    public static LifecycleState of(Lifecycle.State state) { return values()[state.ordinal()]; }
}
