// Stands in for the material3 colour scheme as the callers read it: ColorTheme.LOCAL_COLORS (a CompositionKey over
// the real LocalColorScheme) gives a ColorPalette, the scheme's colours as packed longs.
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocal

/** A composition local as the callers name it: see LocalKey. */
open class CompositionKey internal constructor(real: CompositionLocal<*>, view: (Any?) -> Any?, unview: (Any?) -> Any? = { ComposeFns.real(it) }) :
    LocalKey(real, view, unview)

class ColorPalette internal constructor(scheme: ColorScheme) {
    @JvmField val primary = scheme.primary.value.toLong()
    @JvmField val onPrimary = scheme.onPrimary.value.toLong()
    @JvmField val surface = scheme.surface.value.toLong()
    @JvmField val onSurface = scheme.onSurface.value.toLong()
    @JvmField val containerColor = scheme.surfaceContainerHigh.value.toLong()
}

open class ColorTheme internal constructor() {
    companion object {
        @JvmField val LOCAL_COLORS = CompositionKey(ComposeFns.localColorScheme(), { ColorPalette(it as ColorScheme) })

        /** The colour the palette gives for a role, here the role's own colour. */
        @JvmStatic fun resolveColor(palette: ColorPalette, color: Long): Long = color
    }
}
