// Stands in for material3 IconButton (IconButtonKt.IconButton with a shape), as the callers call it: null colours
// and interaction source are the real defaults.
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

open class ButtonComposables internal constructor() {
    companion object {
        @JvmStatic
        fun button(
            onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?,
            content: Any?, composer: UiComposer, changed: Int,
        ) = composer.compose {
            IconButton(
                onClick = action(onClick),
                modifier = modifier(modifier),
                enabled = enabled,
                colors = ComposeFns.real(colors) as? IconButtonColors ?: IconButtonDefaults.iconButtonColors(),
                interactionSource = ComposeFns.real(interactionSource) as? MutableInteractionSource,
                shape = ComposeFns.real(shape) as? Shape ?: IconButtonDefaults.standardShape,
                content = composable(content) ?: {},
            )
        }
    }
}

/** Stands in for androidx.compose.ui.graphics.Shape as the callers hold a button's shape. */
class ButtonShape(@JvmField val shape: Shape) : RealValue {
    override fun real(): Any = shape
}
