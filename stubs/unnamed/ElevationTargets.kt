@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Compose Material3's elevation animation (FloatingActionButtonElevationAnimatable) under the names
// its copy (ValueRangeTracker) uses: the targets are the foundation interactions (press = start,
// hover = end, focus = middle), the value is a Dp animated by the real Animatable with Dp's
// converter, and animateTo hands on to Material3's animateElevation (internal to material3), which
// picks the incoming or outgoing spec from the two interactions.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.ui.unit.Dp

typealias SpacingTarget = Interaction
typealias StartState = PressInteraction.Press
typealias EndState = HoverInteraction.Enter
typealias MiddleState = FocusInteraction.Focus
typealias AnimationValue = Dp
typealias DpAnimatable = Animatable<Dp, AnimationVector1D>

val animationValueConverter = Dp.VectorConverter

/** The Dp's value in pixels-free units, as the copy reads it. */
val Dp.x: Float get() = value

/** Dp equality of two values. */
fun Float.equalsValue(other: Float): Boolean = Dp(this) == Dp(other)

suspend fun Animatable<Dp, AnimationVector1D>.animateTo(target: Float, from: Interaction?, to: Interaction?) =
    animateElevation(Dp(target), from, to)
