// Stand-ins for the snap-fling internals that ScaleAnimator (a copy of Compose foundation's SnapFlingBehavior)
// names; the copy imports them under its own names. The animations are the real ones (AnimationState's
// animateDecay / animateTo over the real decay and animation specs), scrolling the real ScrollScope; the
// behaviour is a real FlingBehavior. Merged lambda kinds whose bodies are in no file throw, naming their kind.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.sign

/** The decay a fling approaches with (the real decay spec). */
data class FlingDecay(@JvmField val spec: DecayAnimationSpec<Float>)

/** The animation a fling snaps with (the real animation spec). */
data class FlingAnimator(@JvmField val spec: AnimationSpec<Float>)

/** Told of each step's remaining distance. */
fun interface FlingStep {
    fun step(delta: Float)
}

/** A state holding the animation's value and velocity. */
class FlingState(@JvmField val state: AnimationState<Float, *>) {
    fun value(): Any = state.value
}

/** What an animation left: the offset not consumed and its final state. */
class FlingResult(@JvmField val offset: Float, @JvmField val state: FlingState)

/** A fling behaviour by another name: perform is the real performFling. */
interface ScaleBehavior : FlingBehavior {
    suspend fun perform(scope: ScrollScope, velocity: Float): Float
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = perform(this, initialVelocity)
}

object ScrollDefaults {
    /** Fling animations run at the normal duration scale. */
    @JvmField val dispatcher: CoroutineContext = object : MotionDurationScale { override val scaleFactor = 1f }
}

/** A report that does nothing. */
class NoReport {
    companion object {
        @JvmField val INSTANCE: ResultCallback = object : ResultCallback { override fun invoke(p1: Any?): Any? = Unit }
    }
}

object FlingCoroutines {
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

/**
 * stateOf ignores its defaults mask. Value and velocity are always used as passed, and the other
 * AnimationState arguments always take their defaults. The real defaulting call would instead put
 * the default in place of each masked argument, velocity included (0).
 */
object FloatUtils {
    /** An animation state at the value with the velocity (the other arguments at their defaults). */
    @JvmStatic fun stateOf(value: Float, velocity: Float, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        FlingState(AnimationState(value, velocity))

    /** Float equality that also takes two NaNs as equal (an unset setting compared with an unset one). */
    @JvmStatic fun approxEquals(a: Float, b: Float): Boolean = a == b || (a.isNaN() && b.isNaN())
}

private suspend fun ScrollScope.follow(state: AnimationState<Float, *>, offset: Float, step: FlingStep, animate: suspend (AnimationState<Float, *>, (Float) -> Unit) -> Unit): FlingResult {
    var consumedTotal = 0f
    animate(state) { value ->
        val delta = value - consumedTotal
        val consumed = scrollBy(delta)
        consumedTotal += consumed
        step.step(offset - consumedTotal)
    }
    return FlingResult(offset - consumedTotal, FlingState(state))
}

/** An approach animation over a scroll scope. */
interface ApproachAnimation {
    suspend fun animateSpring(scope: ScrollScope, offset: Float, velocity: Float, step: FlingStep): FlingResult
}

/** Merged approach animation: kind 17 decays from the velocity, stopping where the scroll stops taking it. */
class Decay(@JvmField val decay: FlingDecay, @JvmField val kind: Byte) : ApproachAnimation {
    override suspend fun animateSpring(scope: ScrollScope, offset: Float, velocity: Float, step: FlingStep): FlingResult {
        check(kind.toInt() == 17) { "Decay kind $kind is in no file" }
        val state = AnimationState(0f, velocity)
        return scope.follow(state, offset, step) { s, onValue ->
            @Suppress("UNCHECKED_CAST")
            (s as AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>).animateDecay(decay.spec) {
                onValue(value)
                if (abs(value) >= abs(offset)) cancelAnimation()
            }
        }
    }
}

/** Merged approach animation: kind 21 animates to the offset with the animation spec. */
class Spring(@JvmField val animator: FlingAnimator, @JvmField val kind: Byte) : ApproachAnimation {
    override suspend fun animateSpring(scope: ScrollScope, offset: Float, velocity: Float, step: FlingStep): FlingResult {
        check(kind.toInt() == 21) { "Spring kind $kind is in no file" }
        val state = AnimationState(0f, velocity)
        return scope.follow(state, offset, step) { s, onValue ->
            @Suppress("UNCHECKED_CAST")
            (s as AnimationState<Float, androidx.compose.animation.core.AnimationVector1D>).animateTo(offset, animator.spec) { onValue(value) }
        }
    }
}

/**
 * The fling: approach the layout's approach offset (its snap offset when it names none) with the decay or the
 * animator, reporting the remaining distance; the answer is what was left.
 */
class AnimateBlock(
    @JvmField val owner: ScaleAnimator,
    @JvmField val velocity: Float,
    @JvmField val onUpdate: ResultCallback,
    @JvmField val scope: ScrollScope,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> FlingResult {
    override suspend fun invoke(coroutineScope: CoroutineScope): FlingResult {
        val spec: SnapLayoutInfoProvider = owner.spec
        val decayOffset = owner.easing.spec.calculateTargetValue(0f, velocity)
        val offset = abs(spec.calculateApproachOffset(velocity, decayOffset)) * sign(velocity)
        onUpdate.invoke(offset)
        val state = owner.interpolate(scope, offset, velocity) { remaining -> onUpdate.invoke(remaining) } as FlingState
        return FlingResult(offset - (state.value() as Float), state)
    }
}
