// Stand-ins for the lifecycle pieces that CompactHashing.kt names: comparing a real Lifecycle.State with the
// LifecycleState stand-in, and the observer that resumes a waiting coroutine once its lifecycle is STARTED
// (cancels it when DESTROYED), as androidx.lifecycle's suspending waits do.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

operator fun Lifecycle.State.compareTo(other: LifecycleState): Int = compareTo(other.real)

class ContinuationObserver(private val continuation: CancellableContinuation<Unit>) : LifecycleEventObserver {
    // Unlike androidx.lifecycle's withStateAtLeast, this never removes itself as an observer, and
    // DESTROYED cancels the wait instead of failing it with LifecycleDestroyedException.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val state = source.lifecycle.currentState
        if (state == Lifecycle.State.DESTROYED) continuation.cancel()
        else if (state.isAtLeast(Lifecycle.State.STARTED) && continuation.isActive) continuation.resume(Unit)
    }
}

/** Guava's smeared hash (Hashing.smearedHash). */
object Hashing {
    @JvmStatic
    fun hash(key: Any?): Int = Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15) * 0x1b873593
}

/** Material shape corner family tokens. */
enum class CornerFamily { CornerNone, CornerFull }
