// Stand-ins for Compose's pointer-input API under the names the gesture helpers use: EventPass is
// PointerEventPass, PointerEventSource the AwaitPointerEventScope (awaitEvent = awaitPointerEvent),
// typeFlags the event's pressed buttons as MotionEvent button bits (primary 0x1, secondary 0x2,
// tertiary 0x4, back 0x8, forward 0x10), read from the real PointerButtons, and
// PointerChangeChecks.isValid the real changedToDown.
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isBackPressed
import androidx.compose.ui.input.pointer.isForwardPressed
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.isTertiaryPressed

typealias EventPass = PointerEventPass

typealias PointerEventSource = AwaitPointerEventScope

suspend fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

val PointerEvent.typeFlags: Int
    get() = (if (buttons.isPrimaryPressed) 0x1 else 0) or
        (if (buttons.isSecondaryPressed) 0x2 else 0) or
        (if (buttons.isTertiaryPressed) 0x4 else 0) or
        (if (buttons.isBackPressed) 0x8 else 0) or
        (if (buttons.isForwardPressed) 0x10 else 0)

object PointerChangeChecks {
    @JvmStatic
    fun isValid(change: PointerInputChange): Boolean = change.changedToDown()
}

/** The path PathHelpers.drawHalfCircle draws on: an arc of the given radius, then a line. */
interface EdgePath {
    fun beginArc(radius: Float, startAngle: Float, sweepAngle: Float)

    fun lineTo(x: Float, y: Float)
}
