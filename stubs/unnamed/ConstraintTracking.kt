// Stand-ins for what WorkManager's constraint listening (WorkConstraintsTrackerKt.listen) calls, under
// the names ConstraintTrackerLauncher uses: ScopeFactory.create is kotlinx's CoroutineScope(context),
// and TrackConstraintsAction the launched block, which collects the real tracker's constraint states
// for the spec and hands each to the real listener.
package unnamed

import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** The completion and kind arguments of the merged lambda it stands for are not used. */
class TrackConstraintsAction(
    private val tracker: WorkConstraintsTracker,
    private val workSpec: WorkSpecModel,
    private val listener: OnConstraintsStateChangedListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.track(workSpec.spec).collect { listener.onConstraintsStateChanged(workSpec.spec, it) }
    }
}
