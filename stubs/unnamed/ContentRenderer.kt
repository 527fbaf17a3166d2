// Stands in for material3 Icon (IconKt.Icon) and, by its longer render, DatePicker: draws a ContentBlock (an image vector or painter) with a content
// description, modifier and tint; the default mask gives the real defaults (bit 2 modifier, bit 3 tint).
package unnamed

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

open class ContentRenderer internal constructor() {
    companion object {
        @JvmStatic
        fun render(image: ContentBlock, contentDescription: String?, modifier: Any?, tint: Long, composer: UiComposer, changed: Int, defaults: Int) =
            composer.compose {
                val color = if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current
                when (val real = image.real) {
                    is ImageVector -> Icon(real, contentDescription, modifier(modifier), color)
                    else -> Icon(real as Painter, contentDescription, modifier(modifier), color)
                }
            }

        /**
         * material3 DatePicker(state, modifier, dateFormatter, colors, title, headline, showModeToggle, focusRequester), as
         * the date dialog's body calls it; a set default-mask bit gives the real default of that parameter.
         */
        @JvmStatic
        fun render(
            state: Content, modifier: Any?, dateFormatter: Any?, colors: Any?, title: Any?, headline: Any?,
            showModeToggle: Boolean, focusRequester: Any?, composer: UiComposer, changed: Int, defaults: Int,
        ) = composer.compose {
            fun given(bit: Int) = defaults and (1 shl bit) == 0
            // The dateFormatter argument is never passed on, so the picker and its default
            // headline format with their default formatter, unlike material3's DatePicker, which
            // uses the one it is given.
            DatePicker(
                state.real, modifier(modifier),
                colors = if (given(3)) ComposeFns.real(colors) as DatePickerColors else DatePickerDefaults.colors(),
                title = if (given(4)) composable(title) else ({ DatePickerDefaults.DatePickerTitle(state.real.displayMode) }),
                headline = if (given(5)) composable(headline) else ({
                    DatePickerDefaults.DatePickerHeadline(state.real.selectedDateMillis, state.real.displayMode, DatePickerDefaults.dateFormatter())
                }),
                showModeToggle = !given(6) || showModeToggle,
            )
        }
    }
}

/** Stands in for androidx.compose.ui.graphics.vector.ImageVector (or a Painter), an icon's image. */
class ContentBlock(@JvmField val real: Any) : RealValue {
    override fun real(): Any = real
}
