// Stands in for androidx.compose.ui.graphics.Color's companion and helpers on packed colours (Color.Unspecified,
// equality, toString); LongValues, PackedValues and ValueDefaults name the same helpers.
package unnamed

import androidx.compose.ui.graphics.Color

open class ColorValues internal constructor() {
    companion object {
        @JvmField val unspecified: Long = Color.Unspecified.value.toLong()
        /** The stability marker the compiler reads before using a colour (always 0). */
        @JvmField val hashSeed = 0
        @JvmField val marker = 0

        @JvmStatic fun describe(color: Long) = Color(color.toULong()).toString()
        @JvmStatic fun areEqual(a: Long, b: Long) = a == b
        @JvmStatic fun equal(a: Long, b: Long) = a == b
    }
}

open class LongValues internal constructor() : ColorValues()
open class PackedValues internal constructor() : ColorValues()
open class ValueDefaults internal constructor() : ColorValues()
