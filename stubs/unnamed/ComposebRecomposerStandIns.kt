// Stand-ins for the window recomposer's lifecycle parts that RecomposerLifecycleHook (a copy of Compose UI's
// window-recomposer observer) names. The real Recomposer's pause state, the pausable frame clock's latch and
// the launched body are private or internal, so these are plain types written from the hook: the latch that
// opens once, the scheduler paused between stop and start, and the launch body that runs the recomposer until
// it ends and then stops observing the lifecycle.
package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The lifecycle events, by the names the real Lifecycle.Event uses. */
enum class LifecycleEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

/** The lifecycle owner an event came from. */
class LifecycleSource(@JvmField val owner: LifecycleOwner)

object StartMode {
    @JvmField val UNDISPATCHED = CoroutineStart.UNDISPATCHED
}

/** The scope the hook launches in. */
interface SuspendScope : CoroutineScope

/** A latch that, once opened, resumes everyone awaiting it (two lists swapped so resuming never allocates). */
class OpenLatch {
    @JvmField val lock = Any()
    @JvmField var isOpen = false
    @JvmField var awaiters = ArrayList<Any?>()
    @JvmField var spare = ArrayList<Any?>()
}

/** A frame clock paused behind a latch. */
class PausableClock(@JvmField val latch: Any)

/** A continuation waiting to be resumed. */
interface WorkContinuation

interface CancellableWork : WorkContinuation {
    fun complete(value: Any?)
}

/** What the hook starts on create. */
interface LaunchTarget

/** The recomposer's frame scheduling: paused between stop and start, cancelled on destroy. */
abstract class FrameScheduler {
    @JvmField val stateLock = Any()
    @JvmField var isPaused = false

    /** The frame awaiter to resume on un-pausing, taken from the scheduler. */
    abstract fun pollResume(): WorkContinuation?

    abstract fun cancel()

    abstract suspend fun runRecomposeAndApplyChanges()
}

/**
 * Merged suspend lambda: kind 23 runs the recomposer until it ends, then removes the hook from the lifecycle.
 * It is a plain Function2 (scope, continuation), as the launch it is handed to takes one, starting its body.
 */
class RecomposeLaunchBlock(
    @JvmField val target: LaunchTarget,
    @JvmField val scheduler: FrameScheduler,
    @JvmField val source: LifecycleSource,
    @JvmField val hook: LifecycleEventListener,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    private suspend fun run() {
        check(kind.toInt() == 23) { "RecomposeLaunchBlock kind $kind is in no file" }
        try {
            scheduler.runRecomposeAndApplyChanges()
        } finally {
            source.owner.lifecycle.removeObserver(hook)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
