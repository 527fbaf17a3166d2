// Stand-ins for the layout names the compose-area library copies use (AnchoredLayout, the top app bar's
// placement): placeables, the placement scope and density wrap the real Compose ones (the real members are
// getters or value-class-mangled, which Java reads as fields or cannot call); constraints and alignment are the
// real ones.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/** A measured child: the real Placeable with its size as fields. */
class MeasuredElement(@JvmField val placeable: Placeable) {
    /**
     * Width and height are read once, when the wrapper is made, and do not follow any later change
     * to the placeable. The real Placeable's width and height are getters that read its current
     * measured size.
     */
    @JvmField val width: Int = placeable.width
    @JvmField val height: Int = placeable.height
}

/** The real placement scope, placing MeasuredElements. */
class PlacementContext(@JvmField val scope: Placeable.PlacementScope) {
    companion object {
        @JvmStatic
        fun place(context: PlacementContext, element: MeasuredElement, x: Int, y: Int) =
            with(context.scope) { element.placeable.place(x, y) }
    }
}

/** The real Density, rounding dp values (given as floats) to pixels. */
class PixelDensity(@JvmField val density: androidx.compose.ui.unit.Density) {
    fun roundToPx(dp: Float): Int = with(density) { Dp(dp).roundToPx() }
}

class LayoutHelper(@JvmField val alignment: Alignment.Horizontal)

object LayoutDir {
    @JvmField val Ltr = androidx.compose.ui.unit.LayoutDirection.Ltr
}

object LayoutDimens {
    /** The top app bar's title inset in dp (16dp less its 4dp horizontal padding). */
    @JvmField val sidePadding: Float = 12f
}

object ConstraintValues {
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth
}

// ---- DispatchTask ----

/** A key and a layout direction a source is attached with. */
interface ResourceKey

interface LayoutDirectionValue

/** Where a source is attached under a key and direction. */
interface ResourceHost {
    fun attach(source: ResourceSource, key: ResourceKey, direction: LayoutDirectionValue)
}

/** A cache of measured entries and how many it holds. */
class MeasureCache(size: Int) {
    @JvmField val entries: Array<Any?> = arrayOfNulls(size)
    @JvmField var count: Int = 0
}

/** Two caches and the stamp of their last fill. */
class CachePair(@JvmField val first: Any?, @JvmField val second: Any?) {
    @JvmField var stamp: Long = 0
}

/** Measures to a packed size under packed constraints, keeping its caches. */
abstract class MeasureHelper(@JvmField val pair: CachePair) {
    abstract fun measure(constraints: Long): Long
}

/** A scroll position that animates to a value. */
interface ScrollPosition {
    suspend fun animateTo(value: Float)
}

/** A coroutine scope as DispatchTask's launch is given it. */
interface ScopeHandle : kotlinx.coroutines.CoroutineScope

/** Merged suspend lambda: kind 2 animates the position to the target. */
class AnimationStep(
    @JvmField val position: ScrollPosition,
    @JvmField val target: Float,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        check(kind.toInt() == 2) { "AnimationStep kind $kind is in no file" }
        position.animateTo(target)
    }
}

/** Sizes packed as the real Size (width in the high bits). */
object SizePacker {
    @JvmStatic fun pack(width: Float, height: Float): Long = androidx.compose.ui.geometry.Size(width, height).packedValue
}

object SizeUnpacker {
    /** The first component (width) of a packed Size. */
    @JvmStatic fun component(packed: Long): Float = androidx.compose.ui.geometry.Size(packed).width
}
