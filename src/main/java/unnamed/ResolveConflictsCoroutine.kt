/*
 * Follows one pointer through a gesture until it ends. Each loop awaits a Main-pass event and
 * marks the gesture canceled when every change is up, any change is consumed or out of bounds, or
 * the event is a release; a release also sets memberChecker to true. It then awaits the Final pass
 * and cancels on any consumption there. predicate holds the tracked change: when its pointer
 * lifts, tracking moves to the first still-pressed change or stops, and activeInstance receives
 * the tracked change of this event or null.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputChange as ResolvedFunctionCall
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds

class ResolveConflictsCoroutine(
    val memberChecker: BooleanHolder,
    val predicate: ObjectHolder,
    val activeInstance: ObjectHolder
) : suspend (GestureScope) -> Unit {

    override suspend fun invoke(scope: GestureScope) {
        // Setting this flag ends the loop only after the current iteration finishes, so the
        // tracking steps below still run on the last event.
        var canceled = false

        while (!canceled) {
            val event = scope.awaitEvent(EventPass.Main)
            val remainingCalls = event.changes

            // An event with no changes also passes all, so it cancels too.
            if (remainingCalls.all { it.isChangedToUp() }) {
                canceled = true
            }
            if (remainingCalls.any { it.isConsumed() || it.isOutOfBounds(scope.node.size, scope.touchPadding()) }) {
                canceled = true
            }
            if (event.type == PointerEventType.Release) {
                memberChecker.value = true
                canceled = true
            }

            // a later pass may have consumed the change
            val finalEvent = scope.awaitEvent(EventPass.Final)
            if (finalEvent.changes.any { it.isConsumed() }) {
                canceled = true
            }

            // predicate must already hold a PointerInputChange, since anything else fails this
            // cast.
            val isSameDescriptor = isPointerReleased(
                event,
                (predicate.value as ResolvedFunctionCall).id
            )

            if (isSameDescriptor) {
                val nextCall = remainingCalls.firstOrNull { it.pressed }
                if (nextCall == null) {
                    canceled = true
                } else {
                    predicate.value = nextCall
                    activeInstance.value = nextCall
                }
            } else {
                // This is null when the tracked pointer is absent from this event.
                activeInstance.value = remainingCalls.firstOrNull { call ->
                    call.id == (predicate.value as ResolvedFunctionCall).id
                }
            }
        }
    }
}

// The copy's names for members of the real pointer-input types.
/** What the follower awaits events from: a plain type, as the real scope restricts suspension to itself. */
interface GestureScope {
    suspend fun awaitEvent(pass: EventPass): PointerEvent
    val node: GestureNode
    fun touchPadding(): androidx.compose.ui.geometry.Size
}

interface GestureNode {
    val size: androidx.compose.ui.unit.IntSize
}

private fun PointerInputChange.isChangedToUp() = changedToUp()

private fun PointerInputChange.isConsumed() = isConsumed

/** True when the pointer with this id is in the event and no longer pressed. */
private fun isPointerReleased(event: PointerEvent, id: PointerId) = event.changes.any { it.id == id && !it.pressed }
