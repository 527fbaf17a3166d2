// Stands in for androidx.lifecycle LifecycleDispatcher (internal to lifecycle-process) as its activity callbacks read it; the real
// dispatcher, started by lifecycle-process, does the injecting in the running app.
package unnamed;

public final class LifecycleDispatcher {
    public static int STATE;
}
