/*
 * Drives value animations frame by frame against the context's frame clock, and separately reads a
 * camera's flash availability. animateFloat, animateTo and runDecayAnimation each build a
 * TimedAnimation and hand it to runAnimation. Every frame goes through updateState, which turns
 * frame time into play time and writes value and velocity into an AnimScope. syncState then copies
 * that scope into the shared AnimState before the caller's block runs, and this repeats until the
 * scope stops running.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Log
import androidx.camera.camera2.compat.quirk.DeviceQuirks
import androidx.camera.camera2.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.camera.camera2.impl.CameraProperties
import androidx.camera.camera2.pipe.CameraMetadata as CameraMetadataImpl
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.spring as springSpec
import androidx.compose.ui.MotionDurationScale as DurationScale
import androidx.compose.ui.platform.InfiniteAnimationPolicy as InfiniteFramePolicy
import java.nio.BufferUnderflowException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

object AnimationRunner {
    /**
     * Animates from initialValue to targetValue with a fresh AnimState; passing Long.MIN_VALUE
     * makes the start time come from the first frame rather than from a given time.
     */
    suspend fun animateFloat(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float = 0.0f,
        animationSpec: AnimSpec = springSpec(),
        block: (Float, Float) -> Unit
    ) {
        val typeConverter = FloatVectorConverters.FLOAT
        // The starting velocity is initialVelocity converted through the float converter into a
        // one-dimensional vector.
        val vectorType = typeConverter.toVector(initialVelocity) ?: typeConverter.toVector(initialValue).newVector()
        val animation = TargetAnimation(
            animationSpec,
            typeConverter,
            initialValue,
            targetValue,
            vectorType,
        )
        runAnimation(
            AnimState(typeConverter, initialValue, vectorType),
            animation,
            Long.MIN_VALUE,
            FloatBlockAdapter(block, 4.toByte())
        )
    }

    /**
     * Long.MIN_VALUE as startTimeNanos means wait for a frame and start there; any other value
     * starts the scope at that time and applies its first update at once.
     */
    suspend fun runAnimation(
        state: AnimState,
        animation: TimedAnimation,
        startTimeNanos: Long,
        block: (AnimScope) -> Unit
    ) {
        val initialValue = animation.valueAt(0L)
        val startVelocity = animation.velocityVectorAt(0L)
        // Filled by the first-frame callback or by the else branch; the loop below dereferences it
        // with !!, so it must be set by then.
        val scopeRef = ValueRef<AnimScope>()
        try {
            if (startTimeNanos == Long.MIN_VALUE) {
                // The scale is read again on every frame, so a change in the DurationScale's
                // scaleFactor applies from the next frame on.
                val scaleFactor = getScaleFactor(coroutineContext)
                val onFrame = FirstFrameCallback(
                    scopeRef,
                    initialValue,
                    animation,
                    startVelocity,
                    state,
                    scaleFactor,
                    block
                )
                // Infinite animations go to the clock without the frame time adapter; a context
                // that carries an InfiniteFramePolicy runs the frame through that policy.
                if (animation.isInfinite) {
                    awaitInfiniteFrame(onFrame)
                } else {
                    FrameClocks.clockOf(coroutineContext).awaitFrame(FrameTimeAdapter(onFrame, 9.toByte()))
                }
            } else {
                val startState = AnimScope(
                    initialValue,
                    animation.typeConverter,
                    startVelocity,
                    startTimeNanos,
                    animation.targetValue,
                    startTimeNanos,
                    CancelAnimationCallback(state, 0.toByte())
                )
                // Frame time equals start time here, so play time is 0 (or the full duration when
                // the scale is 0) and the state and block see that value before the loop.
                updateState(startState, startTimeNanos, getScaleFactor(coroutineContext), animation, state, block)
                scopeRef.value = startState
            }
            // Ends once updateState sees the animation finished at the current play time and
            // clears isRunning.
            while (scopeRef.value!!.isRunning) {
                val scaleFactor = getScaleFactor(coroutineContext)
                val onFrame = NextFrameCallback(scopeRef, scaleFactor, animation, state, block)
                if (animation.isInfinite) {
                    awaitInfiniteFrame(onFrame)
                } else {
                    FrameClocks.clockOf(coroutineContext).awaitFrame(FrameTimeAdapter(onFrame, 9.toByte()))
                }
            }
        } catch (e: CancellationException) {
            scopeRef.value?.isRunning = false
            val lastScope = scopeRef.value
            // state.isRunning is cleared only if no later frame has written the state since this
            // scope's last frame, so an animation that has taken over the same state keeps
            // running; rethrowing keeps cancellation propagating.
            if (lastScope != null && lastScope.lastFrameTimeNanos == state.lastFrameTimeNanos) {
                state.isRunning = false
            }
            throw e
        }
    }

    // An infinite animation's frame runs through the context's InfiniteFramePolicy when it has one.
    private suspend fun awaitInfiniteFrame(onFrame: (Long) -> Unit) {
        val policy = coroutineContext[InfiniteFramePolicy.Key]
        val clock = FrameClocks.clockOf(coroutineContext)
        if (policy != null) {
            policy.onInfiniteOperation { clock.awaitFrame(onFrame) }
        } else {
            clock.awaitFrame(onFrame)
        }
    }

    /**
     * Continues from the state's current value and velocity; sequentialAnimation reuses the
     * state's last frame time as the start time instead of waiting for a new frame.
     */
    suspend fun runDecayAnimation(state: AnimState, decaySpec: DecaySpec, sequentialAnimation: Boolean, block: (AnimScope) -> Unit) {
        this.runAnimation(
            state,
            DecayAnim(decaySpec, state.typeConverter, state.value, state.velocityVector),
            if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE,
            block
        )
    }

    /**
     * Same start rules as runDecayAnimation, but runs a TargetAnimation toward targetValue from
     * the state's current value and velocity.
     */
    suspend fun animateTo(
        state: AnimState,
        targetValue: Float,
        animationSpec: AnimSpec = springSpec(),
        sequentialAnimation: Boolean,
        block: (AnimScope) -> Unit = EmptyCallback(6.toByte())
    ) {
        this.runAnimation(
            state,
            TargetAnimation(animationSpec, state.typeConverter, state.value, targetValue, state.velocityVector),
            if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE,
            block
        )
    }

    fun updateState(
        scope: AnimScope,
        frameTimeNanos: Long,
        durationScale: Float,
        animation: TimedAnimation,
        state: AnimState,
        block: (AnimScope) -> Unit
    ) {
        // A scale of 0 jumps straight to the full duration; otherwise elapsed time is divided by
        // the scale, so frame 3_000_000 with start 1_000_000 and scale 0.5 gives 4_000_000 ns.
        val playTimeNanos = if (durationScale == 0.0f) {
            animation.durationNanos
        } else {
            ((frameTimeNanos - scope.startTimeNanos).toFloat() / durationScale).toLong()
        }
        scope.lastFrameTimeNanos = frameTimeNanos
        scope.value = animation.valueAt(playTimeNanos)
        scope.velocityVector = animation.velocityVectorAt(playTimeNanos)
        if (animation.isFinishedAt(playTimeNanos)) {
            scope.finishedTimeNanos = scope.lastFrameTimeNanos
            scope.isRunning = false
        }
        // State is synced before the block runs, so the block sees the shared state already at
        // this frame's values.
        syncState(scope, state)
        block.invoke(scope)
    }

    /**
     * Velocity is copied element by element into the state's existing vector, sized by that
     * vector, so the state keeps the same vector object.
     */
    fun syncState(scope: AnimScope, state: AnimState) {
        state.value = scope.value
        val velocity = state.velocityVector
        val source = scope.velocityVector
        val size = velocity.size
        for (i in 0 until size) {
            velocity.set(i, source.get(i))
        }
        state.finishedTimeNanos = scope.finishedTimeNanos
        state.lastFrameTimeNanos = scope.lastFrameTimeNanos
        state.isRunning = scope.isRunning
    }

    fun getScaleFactor(context: CoroutineContext): Float {
        val scaleFactor = (context[DurationScales.KEY] as DurationScale?)?.scaleFactor ?: 1.0f
        // Written as a negated >= so NaN also reaches reportIllegalState, not only negative
        // values; a context without a DurationScale uses 1.0.
        if (!(scaleFactor >= 0.0f)) {
            Checks.reportIllegalState("negative scale factor")
        }
        return scaleFactor
    }

    /**
     * A missing FLASH_INFO_AVAILABLE key means no flash. A BufferUnderflowException also yields
     * false, logged at debug level for devices listed under FlashAvailabilityBufferUnderflowQuirk
     * and as an error otherwise.
     */
    fun isFlashAvailable(cameraProperties: CameraProperties): Boolean {
        var nullable: Boolean?
        return try {
            nullable = (cameraProperties.metadata as CameraMetadataImpl).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
            if (nullable == null) {
                if (CameraLog.isWarnEnabled()) {
                    Log.w("CXCP", "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available.")
                }
            }
            nullable ?: false
        } catch (e: BufferUnderflowException) {
            if (DeviceQuirks.all().get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                if (CameraLog.isDebugEnabled("CXCP")) {
                    Log.d("CXCP",
                        "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: " +
                                "${Build.MANUFACTURER}, Model: ${Build.MODEL}, API Level: ${Build.VERSION.SDK_INT}].")
                }
            } else {
                if (CameraLog.isErrorEnabled()) {
                    Log.e("CXCP",
                        "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: " +
                                "${Build.MANUFACTURER}, Model: ${Build.MODEL}, API Level: ${Build.VERSION.SDK_INT}]. Flash is not available.",
                        e)
                }
            }
            false
        }

    }
}

// The copy's names for members of the real animation and camera types.
private fun TimedAnimation.valueAt(playTimeNanos: Long): Float = getValueFromNanos(playTimeNanos)

private fun TimedAnimation.velocityVectorAt(playTimeNanos: Long) = FloatVector(getVelocityVectorFromNanos(playTimeNanos).value)

private fun TimedAnimation.isFinishedAt(playTimeNanos: Long): Boolean = isFinishedFromNanos(playTimeNanos)

private fun TwoWayConverter<Float, AnimationVector1D>.toVector(value: Float): AnimationVector1D = convertToVector(value)

private fun AnimationVector1D.newVector() = AnimationVector1D(0f)

private fun DeviceQuirks.all() = DeviceQuirks.all
