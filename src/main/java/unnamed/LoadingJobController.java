/*
 * Runs a coroutine that consumes back events through a channel. onResume cancels any earlier run
 * and, if the superclass reports ready, opens a fresh channel and launches a continuation on the
 * scope. onEvent forwards events into that channel. onFinish makes sure a channel exists and then
 * closes it. onStart cancels the channel and the job and clears all three state fields. The
 * pending flag marks a channel opened by onResume that has not yet been finished.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import androidx.activity.BackEventCompat;

public final class LoadingJobController extends XapiRequestRouter {

    public final CoroutineScope scope;
    public EventChannel channel;
    public Job job;
    public CoroutineFunction state2;
    public boolean pending;

    public LoadingJobController(CoroutineScope scope, DebugLayoutFlags context) {
        super(context);
        this.scope = scope;
        this.state2 = new CoroutineLambda(2, null, (byte) 1);
    }

    @Override
    public final void onStart() {
        EventChannel currentChannel = this.channel;
        if (currentChannel != null) {
            currentChannel.cancelWith(new CancellationException("onBack cancelled"), true);
        }
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.channel = null;
        this.job = null;
        this.pending = false;
    }

    @Override
    public final void onFinish() {
        // A channel that is not pending is left over from another run, so it is cancelled before a
        // new one is opened.
        if (this.channel != null && !this.pending) {
            onStart();
        }
        // When no channel exists, one is opened and a job launched just before closing, so a
        // finish without a preceding onResume still has a channel to close.
        if (this.channel == null) {
            this.pending = false;
            this.channel = EventChannels.create(-2, BufferOverflow.SUSPEND, null, 4);
            TaskContinuation continuation = new TaskContinuation(this, null, (byte) 1);
            this.job = CoroutineBuilders.launch(this.scope, null, null, continuation, 3);
        }
        EventChannel currentChannel = this.channel;
        if (currentChannel != null) {
            currentChannel.close(null);
        }
        this.pending = false;
    }

    @Override
    public final void onEvent(BackEventCompat event) {
        EventChannel sink = this.channel;
        if (sink != null) {
            // Events that arrive while no channel is open are dropped.
            sink.offer(event);
        }
    }

    @Override
    public final void onResume() {
        onStart();
        if (super.isReady()) {
            this.pending = true;
            this.channel = EventChannels.create(-2, BufferOverflow.SUSPEND, null, 4);
            TaskContinuation continuation = new TaskContinuation(this, null, (byte) 1);
            this.job = CoroutineBuilders.launch(this.scope, null, null, continuation, 3);
        }
    }

    public final void setActive(boolean enabled) {
        // When disabling while ready, a job that exists but is no longer active is cleared through
        // onStart before the enabled flags are updated.
        if (!enabled && super.isReady()) {
            Job trackOwner = this.job;
            if (trackOwner != null && !trackOwner.isActive()) {
                onStart();
            }
        }
        ((Flag) this.context).setEnabled(enabled);
        ((Flag2) this.state).updateEnabled(enabled);
    }
}
