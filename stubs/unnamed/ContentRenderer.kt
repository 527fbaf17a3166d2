// Stands in for material3 Icon (IconKt.Icon): draws a ContentBlock (an image vector or painter) with a content
// description, modifier and tint; the default mask gives the real defaults (bit 2 modifier, bit 3 tint).
package unnamed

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
    }
}

/** Stands in for androidx.compose.ui.graphics.vector.ImageVector (or a Painter), an icon's image. */
class ContentBlock(@JvmField val real: Any) : RealValue {
    override fun real(): Any = real
}
