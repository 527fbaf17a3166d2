// Stand-ins for the tap-gesture internals that PageLoadLambda (a copy of Compose foundation's tap and press
// detection coroutines, compiled to continuation-passing form) names. The pointer awaits are the real
// awaitFirstDown / waitForUpOrCancellation, started on the real AwaitPointerEventScope with the copy's
// continuation; the press scope is a plain type like the library's (a mutex held from down to release or cancel);
// launches are the real coroutine launches. The drag hand-off after a down (GestureDetection.handleDown) is in
// no file and throws.
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A packed Offset (x, y floats). */
class PackedOffset(offset: Offset) {
    @JvmField val packed: Long = offset.packedValue
}

/** Told of a release at an offset. */
fun interface OffsetCallback {
    fun invoke(offset: PackedOffset)
}

/** The press scope from a down to its release or cancel (a mutex held meanwhile, as the library's). */
class PressTracker {
    /**
     * This scope has only tryAwaitRelease. The library's PressGestureScope also has awaitRelease,
     * which throws GestureCancellationException when the press is cancelled.
     */
    private val mutex = Mutex(false)
    @JvmField var isReleased = false
    @JvmField var isCanceled = false

    suspend fun reset() {
        mutex.lock()
        isReleased = false
        isCanceled = false
    }

    fun release() {
        isReleased = true
        if (mutex.isLocked) mutex.unlock()
    }

    fun cancel() {
        isCanceled = true
        if (mutex.isLocked) mutex.unlock()
    }

    /** Waits for the release or cancel; true when released. */
    suspend fun tryAwaitRelease(): Boolean {
        if (!isReleased && !isCanceled) {
            mutex.lock()
            mutex.unlock()
        }
        return isReleased
    }
}

/** What runs on a press, at its position. */
fun interface PressHandler {
    suspend fun onPress(tracker: PressTracker, position: Offset)
}

/** Merged suspend lambda: kind 0 resets the press scope for a new gesture. */
class ReleaseBlock(@JvmField val tracker: PressTracker, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind.toInt() == 0) { "ReleaseBlock kind $kind is in no file" }
        tracker.reset()
    }
}

/** Merged suspend lambda: kind 0 cancels the press, kind 1 releases it. */
class SettleBlock(@JvmField val tracker: PressTracker, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (kind.toInt()) {
        0 -> tracker.cancel()
        1 -> tracker.release()
        else -> throw IllegalStateException("SettleBlock kind $kind is in no file")
    }
}

/** Merged suspend lambda: kind 9 runs the press handler at the down's position. */
class HandlerBlock(
    @JvmField val handler: PressHandler,
    @JvmField val tracker: PressTracker,
    @JvmField val down: PointerInputChange,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind.toInt() == 9) { "HandlerBlock kind $kind is in no file" }
        handler.onPress(tracker, down.position)
    }
}

object Launchers {
    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: CoroutineStart?,
                      block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) kotlin.coroutines.EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        ) { block(this) }
}

object PointerGestures {
    /** The press handler that does nothing. */
    @JvmField val emptyHandler = PressHandler { _, _ -> }

    @Suppress("UNCHECKED_CAST")
    private fun <T> start(scope: AwaitPointerEventScope, continuation: Continuation<*>, block: suspend AwaitPointerEventScope.() -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation as Continuation<T>)

    @JvmStatic
    fun awaitDown(scope: AwaitPointerEventScope, requireUnconsumed: Boolean, pass: PointerEventPass, continuation: Continuation<*>): Any? =
        start(scope, continuation) { awaitFirstDown(requireUnconsumed, pass) }

    /** awaitFirstDown with its defaults. */
    @JvmStatic
    fun awaitDownWithDefaults(scope: AwaitPointerEventScope, continuation: Continuation<*>, @Suppress("UNUSED_PARAMETER") mask: Int): Any? =
        start(scope, continuation) { awaitFirstDown() }

    /** The up, or null when the gesture was cancelled. */
    @JvmStatic
    fun awaitRelease(scope: AwaitPointerEventScope, pass: PointerEventPass, continuation: Continuation<*>): Any? =
        start(scope, continuation) { waitForUpOrCancellation(pass) }

    /** Launches the block undispatched once the reset job has finished. */
    @JvmStatic
    fun launchAfter(scope: CoroutineScope, job: Job, block: suspend (CoroutineScope) -> Unit): Job =
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            if (job.isActive) job.join()
            block(this)
        }
}

/** The target, context and anchor a drag hand-off is given. */
interface GestureTarget

interface GestureContext

interface GestureAnchor

object GestureDetection {
    @JvmStatic
    fun handleDown(scope: AwaitPointerEventScope, down: PointerInputChange, target: GestureTarget, context: GestureContext,
                   onEvent: TwoArgFunction, onEnd: NoArgFunction, anchor: GestureAnchor, continuation: Continuation<*>): Any? =
        throw IllegalStateException("GestureDetection.handleDown is in no file")
}

/** Any function a merged gesture lambda holds. */
typealias AnyFunction = Any

// ---- ConnectionLambda (a press that shows loading and publishes a progress signal) ----

/** A signal a press publishes; it completes once, when the press's progress ends. */
class ProgressSignal {
    @JvmField val done = kotlinx.coroutines.CompletableDeferred<Unit>()
    fun complete() = done.complete(Unit)
}

/**
 * What the press effect leaves on disposal: a pending signal is completed, and the loading flag and the
 * published signal are cleared.
 */
class ConnectionDisposable(
    @JvmField val source: ResourceSource,
    @JvmField val loading: MutableValueState,
    @JvmField val result: MutableValueState,
    @JvmField val scope: CoroutineScope,
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        (result.value as? ProgressSignal)?.complete()
        result.value = null
        loading.value = false
    }
}

/** Merged suspend lambda (scope, continuation) over a progress signal; kind 1's body is in no file. */
class ConnectionTask(@JvmField val signal: ProgressSignal, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        throw IllegalStateException("ConnectionTask kind $kind is in no file")
}
