/*
 * Finishes a fling on a scroll scope. perform calls scale, which runs animate on a fixed coroutine
 * context and reads a float from the result's state. interpolate picks a decay or a spring motion
 * by comparing the decay's projected distance with the offset still to cover. equals and hashCode
 * use the same three constructor values.
 */
package unnamed

import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.ScrollScope as Param
import androidx.compose.foundation.gestures.ScrollScope as Scope
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider as SpecHolder
import kotlin.coroutines.CoroutineContext as Dispatcher
import unnamed.FlingAnimator as Animator
import unnamed.FlingCoroutines as Coroutines
import unnamed.FlingDecay as Easing
import unnamed.FlingResult as AnimationResult
import unnamed.FlingStep as Interpolator

class ScaleAnimator(val spec: SpecHolder, val easing: Easing, val animator: Animator) :
    ScaleBehavior {
    val context: Dispatcher = ScrollDefaults.dispatcher

    override suspend fun perform(scope: Param, velocity: Float): Float =
        scale(scope, velocity, NoReport.INSTANCE)

    suspend fun animate(scope: Scope, velocity: Float, onUpdate: ResultCallback): AnimationResult {
        var res: AnimationResult =
            Coroutines.withContext(this.context, AnimateBlock(this, velocity, onUpdate, scope, null))
        // Runs only after withContext returns, so the last value the callback receives is 0f.
        onUpdate.invoke(0f)
        return res
    }

    suspend fun scale(scope: Scope, velocity: Float, onUpdate: ResultCallback): Float {
        val result = animate(scope, velocity, onUpdate)
        val floatVal: Float = result.offset
        val state = result.state
        // A zero offset returns 0f without reading the state.
        return if (floatVal != 0f) (state.value() as Number).toFloat() else 0f
    }

    suspend fun interpolate(scope: Scope, offset: Float, velocity: Float, interpolator: Interpolator): Any? {
        // Nothing moves when either the offset or the velocity is zero, so the state is built
        // straight from the two inputs.
        if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
            return FloatUtils.stateOf(offset, velocity, 28)
        }
        val decay: Easing = this.easing
        // Decay when the projected distance reaches the offset, otherwise fall back to the animator
        val type =
            if (Math.abs(MathUtils.decayOffset(decay, velocity)) >= Math.abs(offset))
                // Example: a decay projected to travel 300 with an offset of 200 takes this
                // branch, while an offset of 400 takes the spring below.
                Decay(decay, 17.toByte())
            else Spring(animator, 21.toByte())

        val result = type.animateSpring(scope, offset, velocity, interpolator)
        return result.state
    }

    override fun equals(other: Any?): Boolean =
        other is ScaleAnimator &&
                other.animator == this.animator &&
                EqualityUtils.areEqual(other.easing, this.easing) &&
                other.spec == this.spec

    /**
     * Built from the same fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = animator.hashCode()
        result = result * 31 + easing.hashCode()
        result = result * 31 + spec.hashCode()
        return result
    }
}

// The copy's name for the real decay's target: how far a fling at this velocity travels.
private fun MathUtils.decayOffset(decay: Easing, velocity: Float): Float = decay.spec.calculateTargetValue(0f, velocity)
