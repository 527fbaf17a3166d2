// Stand-ins for androidx library names the androidx-area files use under invented names. CameraX: the option keys
// that Preview's defaults (DefaultConfig2) put into the Preview builder's real MutableOptionsBundle (OptionKey wraps
// the real Config.Option; the key holders and RetentionPeriod name the real options and DynamicRange). Compose: the
// composition local CodecHolder makes (WrappedCodec, a real compositionLocalOf over its default factory).
package unnamed

import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageInputConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.UseCaseConfig
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer

/** A real CameraX option key. */
class OptionKey(@JvmField val option: Config.Option<*>)

/** UseCaseConfig's keys: the surface occupancy priority and whether high resolutions are disabled. */
object ReminderKeys {
    @JvmField val DAYS_UNTIL_NAG = OptionKey(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY)
    @JvmField val ENABLED = OptionKey(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED)
}

/** ImageOutputConfig's keys: the target aspect ratio and the resolution selector. */
object PromotionKeys {
    @JvmField val DAYS_UNTIL_NEW = OptionKey(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO)
    @JvmField val PATTERN = OptionKey(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR)
}

/** ImageInputConfig's key: the input dynamic range. */
object CleanupKeys {
    @JvmField val REMOVE_OLDER_THAN = OptionKey(ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE)
}

/** CameraX's DynamicRange; DEFAULT is DynamicRange.UNSPECIFIED. */
object RetentionPeriod {
    @JvmField val DEFAULT: DynamicRange = DynamicRange.UNSPECIFIED
}

/**
 * A composition local whose default value comes from [defaultFactory] (a Function0 under another name); the byte is
 * the merged class's kind, kept and not read.
 */
class WrappedCodec(defaultFactory: ResourceSource, @JvmField val kind: Byte) :
    CompositionKey(compositionLocalOf<Any?> { defaultFactory.invoke() }, { it }, { it })

/** The compose-runtime changed-flags helper (updateChangedFlags) under more holder names; see ComposerUtils. */
open class BitUtils internal constructor() : ComposerUtils()
open class Flags internal constructor() : ComposerUtils() {
    companion object { @JvmStatic fun normalize(flags: Int) = updateChangedFlags(flags) }
}
open class BitsKt internal constructor() : ComposerUtils() {
    companion object { @JvmStatic fun or(flags: Int) = updateChangedFlags(flags) }
}

/** Stands in for kotlin.jvm.functions.Function5 under an invented name (ProcessTextLambda's). */
interface SuspendFlowInvoker : kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, Any?>

/** Compose layout calls as ItemsDrawer makes them on the real types (Constraints as packed longs in Java). */
object DrawerLayout {
    @JvmStatic @JvmName("measure")
    fun measure(measurable: androidx.compose.ui.layout.Measurable, constraints: androidx.compose.ui.unit.Constraints) =
        measurable.measure(constraints)

    /** Constraints.copy with Kotlin's default mask: a set bit keeps that bound of [c] (min/max width, min/max height). */
    @JvmStatic @JvmName("copy")
    fun copy(c: androidx.compose.ui.unit.Constraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int) =
        c.copy(if (mask and 1 != 0) c.minWidth else minWidth, if (mask and 2 != 0) c.maxWidth else maxWidth,
            if (mask and 4 != 0) c.minHeight else minHeight, if (mask and 8 != 0) c.maxHeight else maxHeight)
}

/** The real Offset's arithmetic on packed offsets. */
object OffsetMath {
    @JvmStatic @JvmName("minus")
    fun minus(a: androidx.compose.ui.geometry.Offset, b: androidx.compose.ui.geometry.Offset) = a - b
    @JvmStatic @JvmName("getX") fun getX(o: androidx.compose.ui.geometry.Offset) = o.x
    @JvmStatic @JvmName("getY") fun getY(o: androidx.compose.ui.geometry.Offset) = o.y
}
object Offsets {
    @JvmStatic @JvmName("of") fun of(x: Float, y: Float) = androidx.compose.ui.geometry.Offset(x, y)
}

/** ui's graphicsLayer modifier with a layer block (a Function1 under another name), under the two holder names
 * SlideTransition calls, and its alpha modifier. */
object Transitions {
    @JvmStatic fun animatePresence(m: Any?, block: ResultCallback) = modifier(m).graphicsLayer { block.invoke(this) }.wrap()
}
object TransitionCombiner {
    @JvmStatic fun combine(m: Any?, block: ResultCallback) = modifier(m).graphicsLayer { block.invoke(this) }.wrap()
}
class AlphaEffect(alpha: Float) : UiModifier(androidx.compose.ui.Modifier.alpha(alpha))
