// Stands in for the foundation-layout padding and size modifiers (PaddingKt, SizeKt) and Composer.materialize, under
// the holder names the callers use (Padding, PaddingHelper, ItemPadding, SizeModifiers, Size, Modifiers ... extend
// it). Where a call passes a default mask, the defaulted arguments are the zeros the caller passed, except where
// the real default differs (noted at the call).
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

open class PaddingModifiers internal constructor() {
    companion object {
        @JvmField val fillMaxWidth = androidx.compose.ui.Modifier.fillMaxWidth().wrap()
        @JvmField val fillWidth = fillMaxWidth
        @JvmField val FILL_MAX_HEIGHT = androidx.compose.ui.Modifier.fillMaxHeight().wrap()

        @JvmStatic fun padding(m: Any?, all: Float) = modifier(m).padding(all.dp).wrap()
        @JvmStatic fun pad(m: Any?, all: Float) = padding(m, all)
        @JvmStatic fun padding(m: Any?, horizontal: Float, vertical: Float) =
            modifier(m).padding(horizontal = horizontal.dp, vertical = vertical.dp).wrap()
        @JvmStatic fun symmetric(m: Any?, horizontal: Float, vertical: Float) = padding(m, horizontal, vertical)
        /**
         * This overload and the other padding overloads that take a mask drop it and use each
         * value as passed, so a defaulted side matches the library only because padding's real
         * default is 0.dp.
         */
        @JvmStatic fun padding(m: Any?, horizontal: Float, vertical: Float, mask: Int) = padding(m, horizontal, vertical)
        @JvmStatic fun symmetricWithDefaults(m: Any?, horizontal: Float, vertical: Float, mask: Int) = padding(m, horizontal, vertical)
        @JvmStatic fun withDefaults(m: Any?, horizontal: Float, vertical: Float, mask: Int) = padding(m, horizontal, vertical)
        @JvmStatic fun withSpacing(m: Any?, horizontal: Float, vertical: Float) = padding(m, horizontal, vertical)
        @JvmStatic fun padding(m: Any?, start: Float, top: Float, end: Float, bottom: Float) =
            modifier(m).padding(start.dp, top.dp, end.dp, bottom.dp).wrap()
        @JvmStatic fun padding(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = padding(m, start, top, end, bottom)
        @JvmStatic fun paddingWithDefaults(m: Any?, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = padding(m, start, top, end, bottom)
        @JvmStatic fun withValues(m: Any?, values: Any?) = modifier(m).padding(ComposeFns.real(values) as PaddingValues).wrap()

        @JvmStatic fun fillMaxWidth(m: Any?, fraction: Float) = modifier(m).fillMaxWidth(fraction).wrap()
        @JvmStatic fun fillWidth(m: Any?, fraction: Float) = fillMaxWidth(m, fraction)
        @JvmStatic fun fill(m: Any?, fraction: Float) = fillMaxWidth(m, fraction)
        @JvmStatic fun width(m: Any?, width: Float) = modifier(m).width(width.dp).wrap()
        @JvmStatic fun height(m: Any?, height: Float) = modifier(m).height(height.dp).wrap()
        @JvmStatic fun size(m: Any?, size: Float) = modifier(m).size(size.dp).wrap()
        @JvmStatic fun size(m: Any?, width: Float, height: Float) = modifier(m).size(width.dp, height.dp).wrap()
        @JvmStatic fun defaultMinSize(m: Any?, minWidth: Float, minHeight: Float) = modifier(m).defaultMinSize(minWidth.dp, minHeight.dp).wrap()
        /** Mask bit 1: no minimum (the real default, Dp.Unspecified); bit 2: no maximum. */
        @JvmStatic fun heightIn(m: Any?, min: Float, max: Float, mask: Int) =
            modifier(m).heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp).wrap()
        @JvmStatic fun wrapContent(m: Any?) = modifier(m).wrapContentHeight().wrap()

        /** Composer.materialize: the modifier with its composed parts made for this composer. */
        @JvmStatic fun materialize(composer: UiComposer, m: Any?) = composer.real.materialize(modifier(m)).wrap()
        @JvmStatic fun apply(composer: UiComposer, m: Any?) = materialize(composer, m)
    }
}

open class Padding : PaddingModifiers()
open class PaddingHelper : PaddingModifiers()
open class ItemPadding : PaddingModifiers()
open class SizeModifiers : PaddingModifiers()
open class Size : PaddingModifiers()
open class ModifierMaterializer : PaddingModifiers()
open class ModifierHelpers : PaddingModifiers()
open class ComposedModifiers : PaddingModifiers()
open class ModifierExtensions : PaddingModifiers() {
    /** The same calls for Kotlin callers (a companion's members are not inherited). */
    companion object {
        @JvmStatic fun withSpacing(m: Any?, horizontal: Float, vertical: Float) = PaddingModifiers.withSpacing(m, horizontal, vertical)
    }
}
