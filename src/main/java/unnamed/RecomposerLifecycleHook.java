/*
 * Lifecycle observer that ties a launched block, an optional clock latch and a FrameScheduler to
 * lifecycle events. ON_CREATE launches the block in scope; ON_START opens the clock's latch and
 * unpauses the scheduler; ON_STOP pauses it again and ON_DESTROY cancels it. Scheduler flags are
 * changed only under its stateLock.
 */
package unnamed;

import java.util.ArrayList;

public final class RecomposerLifecycleHook implements LifecycleEventListener {
    public final SuspendScope scope;

    public final PausableClock job;

    public final FrameScheduler lifecycleFlow;

    public final LaunchTarget block;


    public RecomposerLifecycleHook(SuspendScope scope, PausableClock job, FrameScheduler lifecycleFlow, LaunchTarget block) {
        super();
        this.scope = scope;
        this.job = job;
        this.lifecycleFlow = lifecycleFlow;
        this.block = block;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        WorkContinuation pending = null;
        switch (event) {
            case ON_CREATE:
                {
                    // Launched with StartMode.UNDISPATCHED; the block receives the scheduler, the
                    // lifecycle source and this hook.
                    Launcher.launch(this.scope, null, StartMode.UNDISPATCHED, new RecomposeLaunchBlock(this.block, this.lifecycleFlow, source, this, null, (byte) 23), 1);
                    return;
                }
            case ON_START:
                {
                    PausableClock clock = this.job;
                    // job may be null, in which case only the scheduler is resumed.
                    if (clock != null) {
                        OpenLatch latch = (OpenLatch) clock.latch;
                        // The inner synchronized on the same lock is reentrant in Java, so it does
                        // not block.
                        synchronized (latch.lock) {
                            boolean open;
                            synchronized (latch.lock) {
                                open = latch.isOpen;
                            }
                            if (!open) {
                                // swap the waiter lists, then resume everyone that was waiting
                                ArrayList awaiters = (ArrayList) latch.awaiters;
                                // After the swap the old spare list becomes the live list, and the
                                // drained list is cleared for reuse as the next spare, so no list
                                // is allocated per opening.
                                latch.awaiters = (ArrayList) latch.spare;
                                latch.spare = awaiters;
                                latch.isOpen = true;
                                int size = awaiters.size();
                                for (int i = 0; i < size; i++) {
                                    ((kotlin.coroutines.Continuation) awaiters.get(i)).resumeWith(UnitValue.INSTANCE);
                                }
                                awaiters.clear();
                            }
                        }
                    }
                    FrameScheduler scheduler = this.lifecycleFlow;
                    synchronized (scheduler.stateLock) {
                        if (scheduler.isPaused) {
                            scheduler.isPaused = false;
                            // A resume is polled only when the scheduler was paused, so an
                            // ON_START without a preceding ON_STOP completes nothing.
                            pending = scheduler.pollResume();
                        }
                    }
                    // The pending work is completed after leaving stateLock.
                    if (pending != null) {
                        Object unit = UnitValue.INSTANCE;
                        ((CancellableWork) pending).complete(unit);
                    }
                    break;
                }
            case ON_STOP:
                {
                    FrameScheduler scheduler = this.lifecycleFlow;
                    synchronized (scheduler.stateLock) {
                        // Pausing only sets the flag; nothing already queued is cancelled here.
                        scheduler.isPaused = true;
                    }
                    return;
                }
            case ON_DESTROY:
                this.lifecycleFlow.cancel();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                break;
            default:
                // Any event constant not listed above ends in Unreachable.fail.
                Unreachable.fail();
                return;
        }
    }
}
