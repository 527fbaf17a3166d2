package unnamed

import unnamed.DpAnimatable as Animatable

class ValueRangeTracker(
    var defaultSpacing: Float,
    var startSpacing: Float,
    var endSpacing: Float,
    var middleSpacing: Float
) {
    val animatable: Animatable = Animatable(AnimationValue(defaultSpacing), animationValueConverter)

    var target: SpacingTarget? = null
    var current: SpacingTarget? = null

    /**
     * current is set before any early return, so settle() always uses the latest requested target.
     */
    suspend fun animateTo(target: SpacingTarget) {
        val spacing = when (target) {
            is StartState -> startSpacing
            is EndState -> endSpacing
            is MiddleState -> middleSpacing
            else -> defaultSpacing
        }

        this.current = target

        // The last applied target is updated even when the animation fails or is cancelled
        try {
            // If the animation already heads for this spacing, no animation starts, but the finally
            // block still records target.
            if (animatable.targetValue.x.equalsValue(spacing)) {
                return
            }

            val last = this.target

            animatable.animateTo(spacing, last, target)
        } finally {
            this.target = target
        }
    }

    /**
     * settle() jumps straight to the spacing for current and skips the animation, then marks
     * current as the applied target, even if snapTo throws.
     */
    suspend fun settle() {
        val spacing = when (current) {
            is StartState -> startSpacing
            is EndState -> endSpacing
            is MiddleState -> middleSpacing
            else -> defaultSpacing
        }

        if (animatable.targetValue.x.equalsValue(spacing)) {
            return
        }

        try {
            animatable.snapTo(AnimationValue(spacing))
        } finally {
            target = current
        }
    }
}
