// Stand-ins for the Compose UI modifier-node names that PainterNodeElement, TypedBinding and
// PainterModifier use. ModifierNode2 is the real Modifier.Node and ModifierNodeElement (BaseBinding)
// the real ModifierNodeElement, so their elements attach real nodes. The layout and draw members
// of the real LayoutModifierNode/DrawModifierNode take value classes (measure-3p2s80s and the
// like) that Java cannot implement: LayoutModifier and IntrinsicSizeMeasurer are plain interfaces
// with Java-callable members of those roles, and the measure/draw scopes, constraints and results
// they pass are plain types (constraints packed in a long as below). Painter, ContentScale,
// Alignment and ColorFilter wrap the real ones and hand each call on to them; sizes and offsets are
// the real packed longs (Size/ScaleFactor: two floats, IntSize/IntOffset: two ints).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

abstract class ModifierNode2 : Modifier.Node()

abstract class ModifierNodeElement : androidx.compose.ui.node.ModifierNodeElement<ModifierNode2>()

/** A modifier element under another name. */
abstract class BaseBinding : ModifierNodeElement()

/** A value a node element carries and compares by identity. */
interface NodeValue

class PainterModifierNode : ModifierNode2() {
    @JvmField var painter: NodeValue? = null
}

class TypedModifierNode : ModifierNode2() {
    @JvmField var type: SuspendActionInvoker? = null
}

object NodeUtils {
    /** After an element updated a node's fields: the node measures and draws again. */
    @JvmStatic fun updateNode(node: Modifier.Node) {
        if (!node.isAttached) return
        if (node is LayoutModifierNode) node.invalidateMeasurement()
        if (node is DrawModifierNode) node.invalidateDraw()
    }
}

/** Layout role of a node: measure and the four intrinsics, Java-callable. */
interface LayoutModifier {
    fun measure(scope: MeasureScope, measurable: IntrinsicMeasurable, constraints: Long): MeasureResult
    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int
    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int): Int
    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int
    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int): Int
}

/** Draw role of a node; ignoresIntrinsics says whether it leaves its own invalidation to the owner. */
interface IntrinsicSizeMeasurer {
    fun ignoresIntrinsics(): Boolean
    fun draw(scope: ContentDrawScope)
}

interface IntrinsicMeasureScope
interface IntrinsicMeasurable {
    fun measure(constraints: Long): Placeable
    fun minIntrinsicWidth(height: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}

open class Placeable(@JvmField val width: Int, @JvmField val height: Int)

/** What places the children of a measured layout: a placeable at the origin. */
class PlacementBlock(@JvmField val placeable: Placeable, @JvmField val kind: Byte)

class MeasureResult(
    @JvmField val width: Int, @JvmField val height: Int,
    @JvmField val alignmentLines: Map<Any?, Int>, @JvmField val placement: PlacementBlock,
)

interface MeasureScope : IntrinsicMeasureScope {
    fun layout(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placement: PlacementBlock): MeasureResult =
        MeasureResult(width, height, alignmentLines, placement)
}

object AlignmentLines {
    @JvmField val EMPTY: Map<Any?, Int> = emptyMap()
}

/** The draw scope's canvas holder and size (packed floats). */
class DrawTransform(@JvmField val canvas: Canvas)
class DrawContext(private val size: Long, @JvmField val transform: DrawTransform) {
    fun getSize(): Long = size
}

abstract class ContentDrawScope(@JvmField val context: DrawContext) {
    /** The real draw scope this one draws into. */
    abstract fun drawScope(): androidx.compose.ui.graphics.drawscope.DrawScope
    abstract fun getLayoutDirection(): LayoutDirection
    abstract fun drawContent()
}

/** Constraints packed in a long: min/max width, min/max height in 16 bits each, 0xFFFF = unbounded. */
object Constraints {
    const val INFINITY = Int.MAX_VALUE
    private fun get(c: Long, slot: Int): Int = ((c ushr (48 - 16 * slot)) and 0xFFFF).toInt().let { if (it == 0xFFFF) INFINITY else it }
    private fun put(v: Int): Long = (if (v == INFINITY) 0xFFFF else v.coerceIn(0, 0xFFFE)).toLong()

    @JvmStatic fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        (put(minWidth) shl 48) or (put(maxWidth) shl 32) or (put(minHeight) shl 16) or put(maxHeight)

    @JvmStatic fun minWidth(c: Long) = get(c, 0)
    @JvmStatic fun maxWidth(c: Long) = get(c, 1)
    @JvmStatic fun minHeight(c: Long) = get(c, 2)
    @JvmStatic fun maxHeight(c: Long) = get(c, 3)
    @JvmStatic fun hasBoundedWidth(c: Long) = maxWidth(c) != INFINITY
    @JvmStatic fun hasBoundedHeight(c: Long) = maxHeight(c) != INFINITY
    @JvmStatic fun hasFixedWidth(c: Long) = minWidth(c) == maxWidth(c)
    @JvmStatic fun hasFixedHeight(c: Long) = minHeight(c) == maxHeight(c)

    /** A copy of [c]; each set bit of [mask] (1, 2, 4, 8 in argument order) keeps c's own value. */
    @JvmStatic fun constrain(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = of(
        if (mask and 1 != 0) minWidth(c) else minWidth, if (mask and 2 != 0) maxWidth(c) else maxWidth,
        if (mask and 4 != 0) minHeight(c) else minHeight, if (mask and 8 != 0) maxHeight(c) else maxHeight,
    )
}

object ConstraintsUtils {
    /** New constraints; each set bit of [mask] gives its argument's default (0, unbounded, 0, unbounded). */
    @JvmStatic fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = Constraints.of(
        if (mask and 1 != 0) 0 else minWidth, if (mask and 2 != 0) Constraints.INFINITY else maxWidth,
        if (mask and 4 != 0) 0 else minHeight, if (mask and 8 != 0) Constraints.INFINITY else maxHeight,
    )

    @JvmStatic fun constrainWidth(c: Long, width: Int) = width.coerceIn(Constraints.minWidth(c), Constraints.maxWidth(c))
    @JvmStatic fun constrainHeight(c: Long, height: Int) = height.coerceIn(Constraints.minHeight(c), Constraints.maxHeight(c))
}

object SizeUtils {
    @JvmStatic fun equalsTo(a: Long, b: Long) = a == b
}

private fun packFloats(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
private fun hi(v: Long) = Float.fromBits((v shr 32).toInt())
private fun lo(v: Long) = Float.fromBits(v.toInt())
private fun toSize(v: Long) = Size(hi(v), lo(v))

object ScaleUtils {
    /** A size times a scale factor, dimension by dimension. */
    @JvmStatic fun scaleSize(size: Long, scale: Long): Long = packFloats(hi(size) * hi(scale), lo(size) * lo(scale))
}

class Painter(@JvmField val real: androidx.compose.ui.graphics.painter.Painter) {
    fun getIntrinsicSize(): Long = real.intrinsicSize.let { if (it.isUnspecified) it.packedValue else packFloats(it.width, it.height) }

    /** Draws the real painter into the real draw scope under the plain one. */
    fun draw(scope: ContentDrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?) {
        with(real) { scope.drawScope().draw(toSize(size), alpha, colorFilter?.real) }
    }
}

class ColorFilter(@JvmField val real: androidx.compose.ui.graphics.ColorFilter)

class ContentScale(@JvmField val real: androidx.compose.ui.layout.ContentScale) {
    fun computeScaleFactor(src: Long, dst: Long): Long = real.computeScaleFactor(toSize(src), toSize(dst)).packedValue
}

class Alignment(@JvmField val real: androidx.compose.ui.Alignment) {
    /** Offset (packed ints) of a box of [size] in [space] (both packed ints). */
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
        real.align(IntSize((size shr 32).toInt(), size.toInt()), IntSize((space shr 32).toInt(), space.toInt()), layoutDirection).packedValue
}
