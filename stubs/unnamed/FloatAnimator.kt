// Stands in for androidx.compose.animation.core.Animatable<Float, AnimationVector1D>: animates to a target value
// through the real Animatable.
package unnamed

import androidx.compose.animation.core.Animatable

class FloatAnimator(@JvmField val real: Animatable<Float, *>) {
    suspend fun animateTo(target: Float): Any = real.animateTo(target)
}
