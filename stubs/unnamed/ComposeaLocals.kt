// Stand-ins for the names SpringSpecs, Styles and TextLayoutExecutor use besides their lambda bodies
// (BodyInNoFile.java): Style is a composable lambda (ComposeSlot over the real runtime); ExecutorProvider
// and CompositionLocals' two locals are CompositionKeys over real composition locals (the executor local
// defaults to its provider's value; LocalLayoutDirection and LocalDensity read the real ones, viewed as
// the callers' LayoutDirection and Density); the rest are plain holders of what the callers pass.
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.sp

class Style(key: Int, tracked: Boolean, block: Any?) : ComposeSlot(key, tracked, block)

/** The cached spec and style slots SpringSpecs and Styles keep (set by no code in the build). */
class SpringCache
class StyleCache

/** A serial tag's name with the Json configuration it was made under. */
class StyleTag(@JvmField val name: String, @JvmField val config: JsonConfig)

/** The text a layout request is for. */
class TextRequest(@JvmField val text: String)

fun interface TextLayoutCallback {
    fun onLayout(result: Any?)
}

/** A composition local of an executor; its default is the provider's value. */
class ExecutorProvider(defaults: ResourceProvider, @JvmField val kind: Byte) :
    CompositionKey(staticCompositionLocalOf<Any?> { defaults.provide() }, { it })

/** The real Density viewed as the callers' Density (sp as a packed TextUnit long). */
class DensityView(private val real: androidx.compose.ui.unit.Density) : Density, androidx.compose.ui.unit.Density by real {
    override fun toSp(px: Float): Long = TextUnitFactory.pack(with(real) { px.toSp() }.value, SP_TYPE)

    override fun toPx(sp: Long): Float {
        check(sp and 0xFF00000000L == SP_TYPE) { "Only Sp can convert to Px" }
        return with(real) { Float.fromBits(sp.toInt()).sp.toPx() }
    }

    private companion object { const val SP_TYPE = 0x100000000L }
}

object CompositionLocals {
    @JvmField val LocalLayoutDirection = CompositionKey(androidx.compose.ui.platform.LocalLayoutDirection, {
        LayoutDirection.values()[(it as androidx.compose.ui.unit.LayoutDirection).ordinal]
    })

    @JvmField val LocalDensity = CompositionKey(androidx.compose.ui.platform.LocalDensity, {
        DensityView(it as androidx.compose.ui.unit.Density)
    })
}

// ContentLayout's text-field settings: it hands them unread to its decoration body
// (TextFieldDecoration, in no file: BodyInNoFile.java), so each is a plain type with no members.
class ContentState
class ShapeSpec
class TypographySpec
class ColorConfig
class KeyboardOptionsSpec
class KeyboardActionsSpec

/** An interaction source: it is the real one. */
interface InteractionSource : androidx.compose.foundation.interaction.InteractionSource
