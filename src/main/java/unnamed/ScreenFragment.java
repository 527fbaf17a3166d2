/*
 * Node that answers setup and teardown by dispatching work to the main dispatcher through
 * Scheduler.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class ScreenFragment extends ModifierNode2 implements ScreenLifecycle {
    public ValueAction owner;

    @Override
    public final void onSetup(ScreenSetup screenLifecycle) {
        SetupAction runnable = new SetupAction(screenLifecycle, (byte) 0);
        Scheduler.dispatch(this, Dispatchers.getMain(), runnable);
        // The check runs after Scheduler.dispatch has been called, so a null owner throws only
        // after the setup action was handed off.
        this.owner.getClass();
    }

    @Override
    public final void onTeardown() {
        ValueAction runnable = new ValueAction((byte) 7);
        Scheduler.dispatch(this, Dispatchers.getMain(), runnable);
    }

}
