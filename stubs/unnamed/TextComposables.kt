// Stands in for material3 Text (TextKt.Text): the callers pass its arguments (some left out), the real changed
// flags and the default mask; a set mask bit gives the real default of that parameter.
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

open class TextComposables internal constructor() {
    companion object {
        @JvmStatic
        fun text(
            text: String?, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
            textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
            style: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int,
        ) {
            // changed and changed1 are never read. fontWeight and style have no mask bit checked;
            // a null there gives Text's defaults (no weight, LocalTextStyle.current). A null text
            // shows as an empty string, though the real Text takes no null.
            fun given(bit: Int) = defaults and (1 shl bit) == 0
            composer.compose {
                Text(
                    text.orEmpty(),
                    modifier(modifier),
                    color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                    fontSize = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified,
                    fontWeight = ComposeFns.real(fontWeight) as? FontWeight,
                    letterSpacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
                    textAlign = (ComposeFns.real(textAlign) as? Int)?.let { TextAlign.values()[it - 1] },
                    lineHeight = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
                    overflow = if (given(12)) TextOverflows[overflow - 1] else TextOverflow.Clip,
                    softWrap = !given(13) || softWrap,
                    maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
                    minLines = if (given(15)) minLines else 1,
                    style = ComposeFns.real(style) as? TextStyle ?: LocalTextStyle.current,
                )
            }
        }

        private val TextOverflows = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible,
            TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)

        /** A packed TextUnit: its type (1 sp, 2 em) in the high word, its value's float bits in the low one. */
        private fun textUnit(packed: Long): TextUnit = Float.fromBits(packed.toInt()).let {
            when (packed ushr 32) { 1L -> it.sp; 2L -> it.em; else -> TextUnit.Unspecified }
        }
    }
}

/** Stands in for androidx.compose.ui.text.style.TextAlign, by its number (1 Left ... 3 Center ... 6 End). */
class TextAlignValue(@JvmField val value: Int) : RealValue {
    override fun real(): Any = value
}

/** Text under another holder name. */
open class TextViews internal constructor() : TextComposables()
