// Stands in for androidx.compose.ui.text.TextStyle as the callers hold it; TextDefaults.body1 is material's body1.
package unnamed

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

class TextStyleValue(@JvmField val real: TextStyle) : RealValue {
    override fun real(): Any = real
}

/** Material's body1 style (TextDefaults.body1). */
@JvmField val BODY1 = TextStyleValue(Typography().body1)
