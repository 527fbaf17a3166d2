// The owner that EventDispatchCoroutine (mode 0) asks to animate a shown/hidden Float to its target
// on a real Compose Animatable; its implementers are in no first-commit file, so only the member
// that the caller uses is declared.
package unnamed

import androidx.compose.animation.core.Animatable

interface CompositionReaction {
    suspend fun animateTo(target: Float, animatable: Animatable<Float, *>)
}
