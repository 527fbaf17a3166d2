// Stand-ins for the animation-core internals that AnimationRunner (a copy of Compose animation-core's
// frame-by-frame animation loop, merged with a CameraX flash check) names. The animations are the real
// TargetBasedAnimation / DecayAnimation over the real specs and Float converter; frames come from the real
// MonotonicFrameClock of the coroutine context. The animation state and scope are plain types here (the real
// AnimationState's and AnimationScope's setters and constructors are internal to the library), with a plain
// one-element velocity vector the loop copies into.
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimation
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

typealias AnimSpec = AnimationSpec<Float>

typealias DecaySpec = DecayAnimationSpec<Float>

typealias TimedAnimation = Animation<Float, AnimationVector1D>

/** A plain velocity vector of one element, copied into element by element. */
class FloatVector(value: Float) {
    private val values = floatArrayOf(value)
    val size: Int get() = values.size
    fun get(index: Int): Float = values[index]
    fun set(index: Int, value: Float) { values[index] = value }
}

fun TargetAnimation(spec: AnimSpec, converter: TwoWayConverter<Float, AnimationVector1D>, initial: Float, target: Float, velocity: AnimationVector1D): TimedAnimation =
    TargetBasedAnimation(spec, converter, initial, target, velocity)

fun TargetAnimation(spec: AnimSpec, converter: TwoWayConverter<Float, AnimationVector1D>, initial: Float, target: Float, velocity: FloatVector): TimedAnimation =
    TargetBasedAnimation(spec, converter, initial, target, AnimationVector1D(velocity.get(0)))

fun DecayAnim(spec: DecaySpec, converter: TwoWayConverter<Float, AnimationVector1D>, initial: Float, velocity: FloatVector): TimedAnimation =
    DecayAnimation(spec, converter, initial, AnimationVector1D(velocity.get(0)))

object FloatVectorConverters {
    @JvmField val FLOAT: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}

/** An animation's lasting state: value, velocity, frame times and whether it runs. */
class AnimState(@JvmField val typeConverter: TwoWayConverter<Float, AnimationVector1D>, initialValue: Float, velocity: AnimationVector1D) {
    @JvmField var value: Float = initialValue
    @JvmField val velocityVector = FloatVector(velocity.value)
    @JvmField var lastFrameTimeNanos: Long = Long.MIN_VALUE
    @JvmField var finishedTimeNanos: Long = Long.MIN_VALUE
    @JvmField var isRunning: Boolean = false
}

/** One run of an animation, as the per-frame block sees it. */
class AnimScope(
    initialValue: Float,
    @JvmField val typeConverter: TwoWayConverter<Float, AnimationVector1D>,
    @JvmField var velocityVector: FloatVector,
    @JvmField val startTimeNanos: Long,
    @JvmField val targetValue: Float,
    @JvmField var lastFrameTimeNanos: Long,
    @JvmField val onCancel: () -> Unit,
) {
    @JvmField var value: Float = initialValue
    @JvmField var finishedTimeNanos: Long = Long.MIN_VALUE
    @JvmField var isRunning: Boolean = true

    fun cancelAnimation() { isRunning = false; onCancel() }
}

class ValueRef<T> {
    @JvmField var value: T? = null
}

/** Merged lambda: kind 0 stops the state. */
class CancelAnimationCallback(@JvmField val state: AnimState, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        check(kind.toInt() == 0) { "CancelAnimationCallback kind $kind is in no file" }
        state.isRunning = false
    }
}

/** Merged lambda: kind 6 does nothing with a frame. */
class EmptyCallback(@JvmField val kind: Byte) : (AnimScope) -> Unit {
    override fun invoke(scope: AnimScope) = check(kind.toInt() == 6) { "EmptyCallback kind $kind is in no file" }
}

/** Merged lambda: kind 4 hands each frame's value and velocity to the block. */
class FloatBlockAdapter(@JvmField val block: (Float, Float) -> Unit, @JvmField val kind: Byte) : (AnimScope) -> Unit {
    override fun invoke(scope: AnimScope) {
        check(kind.toInt() == 4) { "FloatBlockAdapter kind $kind is in no file" }
        block(scope.value, scope.velocityVector.get(0))
    }
}

/** The first frame: the run starts at its time, then the frame is applied. */
class FirstFrameCallback(
    @JvmField val scopeRef: ValueRef<AnimScope>,
    @JvmField val initialValue: Float,
    @JvmField val animation: TimedAnimation,
    @JvmField val startVelocity: FloatVector,
    @JvmField val state: AnimState,
    @JvmField val durationScale: Float,
    @JvmField val block: (AnimScope) -> Unit,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val scope = AnimScope(initialValue, animation.typeConverter, startVelocity, frameTimeNanos, animation.targetValue,
            frameTimeNanos, CancelAnimationCallback(state, 0))
        AnimationRunner.updateState(scope, frameTimeNanos, durationScale, animation, state, block)
        scopeRef.value = scope
    }
}

/** A later frame, applied to the run. */
class NextFrameCallback(
    @JvmField val scopeRef: ValueRef<AnimScope>,
    @JvmField val durationScale: Float,
    @JvmField val animation: TimedAnimation,
    @JvmField val state: AnimState,
    @JvmField val block: (AnimScope) -> Unit,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) =
        AnimationRunner.updateState(scopeRef.value!!, frameTimeNanos, durationScale, animation, state, block)
}

/** Merged frame lambda: kind 9 hands the frame time on. */
class FrameTimeAdapter(@JvmField val onFrame: (Long) -> Unit, @JvmField val kind: Byte) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        check(kind.toInt() == 9) { "FrameTimeAdapter kind $kind is in no file" }
        onFrame(frameTimeNanos)
    }
}

object FrameClocks {
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    @JvmStatic fun clockOf(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

suspend fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Unit) = withFrameNanos(onFrame)

object DurationScales {
    @JvmField val KEY = androidx.compose.ui.MotionDurationScale.Key
}

/** CameraX's log levels for its "CXCP" tag, from the platform log. */
object CameraLog {
    @JvmStatic fun isWarnEnabled() = android.util.Log.isLoggable("CXCP", android.util.Log.WARN)
    @JvmStatic fun isErrorEnabled() = android.util.Log.isLoggable("CXCP", android.util.Log.ERROR)
    @JvmStatic fun isDebugEnabled(tag: String) = android.util.Log.isLoggable(tag, android.util.Log.DEBUG)
}
