// Stand-ins for the Compose names that the compose-3 library copies (ViewSizeElement, PainterModifier,
// ExpandedPanelContent) use. Real public types are wrapped or called (requireView, Constraints, Size,
// ScaleFactor, Painter, ContentScale, Alignment, ColorFilter, the draw scope; animateColorAsState, the motion
// scheme, graphicsLayer, semantics, windowInsetsPadding); the plain measure types of
// IntrinsicSizeMeasurer (ComposebStandIns.kt) get the members the copies call.
package unnamed

import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.requireView
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.graphics.painter.Painter as RealPainter
import androidx.compose.ui.unit.Constraints as RealConstraints

/** The view a node is attached in (the real requireView). */
object ViewUtils {
    @JvmStatic fun getView(node: androidx.compose.ui.Modifier.Node): View = node.requireView()
}

// ---- PainterModifier: packed sizes and constraints on the real types ----

internal fun packFloats(a: Float, b: Float): Long = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)
internal fun packInts(a: Int, b: Int): Long = (a.toLong() shl 32) or (b.toLong() and 0xffffffffL)
internal fun sizeOf(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
internal fun intSizeOf(packed: Long) = IntSize((packed ushr 32).toInt(), packed.toInt())
/** The real Size packed as Java sees it (the unspecified size is the pair of NaNs). */
internal fun Size.packed(): Long = if (isUnspecified) packFloats(Float.NaN, Float.NaN) else packFloats(width, height)

/** Compose's Constraints reads and copy on packed constraints (the real value class, a long in Java). */
object Constraints {
    @JvmStatic @JvmName("hasFixedWidth") fun hasFixedWidth(c: RealConstraints) = c.hasFixedWidth
    @JvmStatic @JvmName("hasFixedHeight") fun hasFixedHeight(c: RealConstraints) = c.hasFixedHeight
    @JvmStatic @JvmName("hasBoundedWidth") fun hasBoundedWidth(c: RealConstraints) = c.hasBoundedWidth
    @JvmStatic @JvmName("hasBoundedHeight") fun hasBoundedHeight(c: RealConstraints) = c.hasBoundedHeight
    @JvmStatic @JvmName("minWidth") fun minWidth(c: RealConstraints) = c.minWidth
    @JvmStatic @JvmName("minHeight") fun minHeight(c: RealConstraints) = c.minHeight
    @JvmStatic @JvmName("maxWidth") fun maxWidth(c: RealConstraints) = c.maxWidth
    @JvmStatic @JvmName("maxHeight") fun maxHeight(c: RealConstraints) = c.maxHeight

    /** Constraints.copy with Kotlin's default mask (a set bit keeps that bound of [c]). */
    @JvmStatic @JvmName("constrain")
    fun constrain(c: RealConstraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): RealConstraints =
        DrawerLayout.copy(c, minWidth, maxWidth, minHeight, maxHeight, mask)
}

object ConstraintsUtils {
    @JvmStatic @JvmName("constrainWidth") fun constrainWidth(c: RealConstraints, width: Int) = c.constrainWidth(width)
    @JvmStatic @JvmName("constrainHeight") fun constrainHeight(c: RealConstraints, height: Int) = c.constrainHeight(height)
    @JvmStatic fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long =
        ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight, defaults)
}

object SizeUtils {
    @JvmStatic fun equalsTo(a: Long, b: Long): Boolean = a == b
}

object ScaleUtils {
    /** The size times the packed scale factor (the real Size * ScaleFactor). */
    @JvmStatic fun scaleSize(size: Long, factor: Long): Long =
        (sizeOf(size) * ScaleFactor(Float.fromBits((factor ushr 32).toInt()), Float.fromBits(factor.toInt()))).packed()
}

/** Alignment lines a layout reports (none here). */
object AlignmentLines {
    @JvmField val EMPTY: Map<Any?, Int> = emptyMap()
}

/** Compose's Painter as the copy calls it: sizes packed, drawing in the real draw scope. */
class Painter(@JvmField val real: RealPainter) {
    fun getIntrinsicSize(): Long = real.intrinsicSize.packed()

    fun draw(scope: ContentDrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?) {
        with(real) { scope.real.draw(sizeOf(size), alpha, colorFilter?.real) }
    }
}

/** Compose's ContentScale: the packed scale factor (x, y floats) for a source in a destination size. */
class ContentScale(@JvmField val real: androidx.compose.ui.layout.ContentScale) {
    fun computeScaleFactor(srcSize: Long, dstSize: Long): Long =
        real.computeScaleFactor(sizeOf(srcSize), sizeOf(dstSize)).let { packFloats(it.scaleX, it.scaleY) }
}

/** Compose's Alignment (AlignmentValue) with align on packed int sizes, giving a packed int offset. */
class Alignment(real: androidx.compose.ui.Alignment) : AlignmentValue(real) {
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
        (real as androidx.compose.ui.Alignment).align(intSizeOf(size), intSizeOf(space), layoutDirection.toReal())
            .let { packInts(it.x, it.y) }
}

internal fun LayoutDirection.toReal() =
    if (this == LayoutDirection.Rtl) androidx.compose.ui.unit.LayoutDirection.Rtl else androidx.compose.ui.unit.LayoutDirection.Ltr

class ColorFilter(@JvmField val real: androidx.compose.ui.graphics.ColorFilter)

/** The real ContentDrawScope as the copy reads it: its draw context as a field. */
class ContentDrawScope(@JvmField val real: androidx.compose.ui.graphics.drawscope.ContentDrawScope) {
    @JvmField val context = DrawContext(real.drawContext)

    fun getLayoutDirection(): LayoutDirection =
        if (real.layoutDirection == androidx.compose.ui.unit.LayoutDirection.Rtl) LayoutDirection.Rtl else LayoutDirection.Ltr

    fun drawContent() = real.drawContent()
}

/** The real DrawContext: its size packed, its canvas under `transform`. */
class DrawContext(@JvmField val real: androidx.compose.ui.graphics.drawscope.DrawContext) {
    @JvmField val transform = DrawTransform(RealCanvas(real.canvas))

    fun getSize(): Long = real.size.packed()
}

class DrawTransform(@JvmField val canvas: Canvas)

/**
 * The Canvas stand-in over the real graphics Canvas. Calls whose real counterpart is unclear from the stand-in's
 * arguments (image rects, arcs and ovals without useCenter, text, reset, replay) are not forwarded and throw.
 */
class RealCanvas(@JvmField val real: androidx.compose.ui.graphics.Canvas) : Canvas {
    private fun offset(p: Long) = Offset(Float.fromBits((p ushr 32).toInt()), Float.fromBits(p.toInt()))
    private fun unsupported(): Nothing = throw UnsupportedOperationException("RealCanvas: no real call matches this one")

    override fun drawBitmap(bitmap: CanvasImage, paint: CanvasPaint) = real.drawImage(bitmap.real, Offset.Zero, paint.real)
    override fun translate(dx: Float, dy: Float) = real.translate(dx, dy)
    override fun rotate(degrees: Float) = real.rotate(degrees)
    override fun drawCircle(radius: Float, center: Long, paint: CanvasPaint) = real.drawCircle(offset(center), radius, paint.real)
    override fun drawImageRect(image: CanvasImage, srcOffset: Long, srcSize: Long, dstSize: Long, paint: CanvasPaint) = unsupported()
    override fun drawPath(path: CanvasPath, paint: CanvasPaint) = real.drawPath(path.real, paint.real)
    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: CanvasPaint) = unsupported()
    override fun save() = real.save()
    override fun drawLine(p1: Long, p2: Long, paint: CanvasPaint) = real.drawLine(offset(p1), offset(p2), paint.real)
    override fun restore() = real.restore()
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: CanvasPaint) = real.drawRect(left, top, right, bottom, paint.real)
    override fun transform(matrix: FloatArray) = real.concat(Matrix(matrix))
    override fun clipPath(path: CanvasPath) = real.clipPath(path.real)
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
        real.clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
    override fun scale(sx: Float, sy: Float) = real.scale(sx, sy)
    override fun reset() = unsupported()
    override fun drawText(text: CanvasText, paint: CanvasPaint) = unsupported()
    override fun startReplay() = unsupported()
    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: CanvasPaint) = unsupported()
}

// ---- the plain measure types' results (IntrinsicSizeMeasurer, PainterModifier) ----

/** A measured child: its size, and how it is put at a position in its parent. */
abstract class Placeable(@JvmField val width: Int, @JvmField val height: Int) {
    abstract fun place(x: Int, y: Int)
}

/** What an intrinsics pass measures: a size only; placing it does nothing (an intrinsics pass never places). */
class IntrinsicPlaceholder(width: Int, height: Int) : Placeable(width, height) {
    override fun place(x: Int, y: Int) {}
}

/** A measure result: its size, alignment lines and placement block. */
class SizedResult(
    override val width: Int,
    override val height: Int,
    @JvmField val alignmentLines: Map<Any?, Int>,
    @JvmField val placement: PlacementBlock,
) : MeasureResult

/** Merged placement lambda: kind 5 places the child at the origin (PainterModifier's measure). */
class PlacementBlock(@JvmField val placeable: Placeable, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        check(kind.toInt() == 5) { "PlacementBlock kind $kind is in no file" }
        placeable.place(0, 0)
        return Unit
    }
}

// ---- ExpandedPanelContent (material3's single-row top app bar body) ----

/** Runs a value-returning composable with the real composer behind this stand-in. */
@Suppress("UNCHECKED_CAST")
private fun <T> UiComposer.composeValue(content: @Composable () -> T): T {
    val result = (content as Function2<androidx.compose.runtime.Composer, Int, T>).invoke(real, 1)
    sync()
    return result
}

/** The real animateColorAsState on a packed colour. */
object ValueAnimations {
    /**
     * The caller's changed flags go unused here, and the real animateColorAsState runs with its
     * label and finish listener left at their defaults.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun animateAsState(value: Long, spec: Any?, composer: UiComposer, changed: Int): State<Color> =
        composer.composeValue { animateColorAsState(Color(value.toULong()), spec as AnimationSpec<Color>) }
}

/** The motion-scheme specs a caller names (material3's MotionScheme: SpringHelper.java). */
enum class ModelSpec { DefaultEffects }

/** A one-argument lambda of the copies (a modifier's scope block). */
interface SingleArgFunction : (Any?) -> Any?

/** The real graphicsLayer with the block run on its scope. */
object SemanticsModifiers {
    @JvmStatic fun layer(modifier: UiModifier, block: SingleArgFunction): EmptyModifier =
        modifier(modifier).graphicsLayer { block.invoke(this) }.wrap()
}

/** The real semantics modifier (merging the descendants or not) with the block run on its receiver. */
object PointerModifiers {
    @JvmStatic fun modify(modifier: UiModifier, mergeDescendants: Boolean, block: SingleArgFunction): EmptyModifier =
        modifier(modifier).semantics(mergeDescendants) { block.invoke(this) }.wrap()
}

/** The real windowInsetsPadding. */
object ExpandedLayoutMeasure {
    @JvmStatic fun insetsPadding(modifier: UiModifier, insets: WindowInsets): EmptyModifier =
        modifier(modifier).windowInsetsPadding(insets).wrap()
}

/** A Box's content alignment when none is given: top start. */
object PanelAlignments {
    @JvmField val DEFAULT: AlignmentValue = Alignments.TOP_START
}

/** The layout measure policies under another name: see ColumnLayouts. */
class BoxAlignments : ColumnLayouts()

/** A pointer-input handler that handles nothing (its block is empty). */
object PanelPointerHandlerStub : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {}
}
