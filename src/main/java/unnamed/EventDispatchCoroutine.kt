/*
 * Runs one of two suspend actions chosen by mode. Only the two secondary constructors set mode,
 * and each fills just the fields its mode reads, leaving the rest null. Mode 0 hands a 1f or 0f
 * target and the animator to compositionReaction, then calls registry. Any other mode takes the
 * stored press, emits a release or cancel for it to the interaction sink, and clears the state.
 */
package unnamed

// The library types this block works on, under the names it uses.
import androidx.compose.animation.core.Animatable as Animator
import androidx.compose.foundation.interaction.Interaction as InteractionEvent
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionSink
import androidx.compose.foundation.interaction.PressInteraction.Cancel as CancelEvent
import androidx.compose.foundation.interaction.PressInteraction.Press as PressEvent
import androidx.compose.foundation.interaction.PressInteraction.Release as ReleaseEvent
import androidx.compose.runtime.MutableState as MutableValue
import kotlinx.coroutines.CoroutineScope as TaskScope

/**
 * Private so that mode always matches the non-null fields it needs; the !! reads in invoke depend
 * on this pairing.
 */
class EventDispatchCoroutine private constructor(
    // 0 animates to the shown/hidden value, 1 ends a pending press
    val mode: Byte,
    val compositionReaction: CompositionReaction?,
    val shouldShow: Boolean,
    val weakModifierContainerRef: Animator<Float, *>?,
    val registry: (() -> Unit)?,
    val pressState: MutableValue<PressEvent?>?,
    val interactionSink: InteractionSink?
) : suspend (TaskScope) -> Unit {

    constructor(
        compositionReaction: CompositionReaction,
        shouldShow: Boolean,
        weakModifierContainerRef: Animator<Float, *>,
        registry: () -> Unit
    ) : this(0, compositionReaction, shouldShow, weakModifierContainerRef, registry, null, null)

    constructor(
        pressState: MutableValue<PressEvent?>,
        shouldShow: Boolean,
        interactionSink: InteractionSink?
    ) : this(1, null, shouldShow, null, null, pressState, interactionSink)

    override suspend fun invoke(scope: TaskScope) {
        when (mode.toInt()) {
            0 -> {
                val targetValue = if (shouldShow) 1f else 0f
                compositionReaction!!.animateTo(targetValue, weakModifierContainerRef!!)

                // Runs only after animateTo has returned.
                registry!!.invoke()
            }
            else -> {
                // With no pending press, nothing is emitted and the state is left as it is.
                val press = pressState!!.value ?: return
                val sink = interactionSink
                // shouldShow here tells whether the press was released or cancelled
                val event: InteractionEvent = if (shouldShow) ReleaseEvent(press) else CancelEvent(press)
                // A null sink skips the emit, but the press is still cleared below.
                if (sink != null) {
                    sink.emit(event)
                }
                pressState.value = null
            }
        }
    }
}
