// Stand-ins for the vector-graphics internals that TrimmedPathPainter (a copy of Compose UI's vector path
// component) names. The path, its measure, brushes, strokes and the draw scope wrap the real Compose
// graphics (the real members are value-class-mangled or reached through getters that Java reads as fields);
// drawing and path building are the library's: DrawScope.drawPath, Stroke, List<PathNode>.toPath.
package unnamed

import android.graphics.Path
import android.graphics.PathMeasure
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.toPath

/** A platform path and the real Compose path over it. */
class PathWrapper(@JvmField val path: Path) {
    @JvmField val composePath = path.asComposePath()

    fun rewind() = path.rewind()
    fun reset() = path.reset()
    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)

    /** 1 is even-odd, any other value non-zero (the real PathFillType values). */
    fun setFillType(fillType: Int) {
        path.fillType = if (fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
    }

    companion object {
        @JvmStatic fun append(target: PathWrapper, other: PathWrapper) = target.path.addPath(other.path)
    }
}

object PathFactory {
    @JvmStatic fun create() = PathWrapper(Path())
}

/** A platform path measure; segments start with a move, as the real AndroidPathMeasure's do. */
class PathMeasureWrapper(@JvmField val measure: PathMeasure) {
    fun getSegment(start: Float, end: Float, destination: PathWrapper): Boolean =
        measure.getSegment(start, end, destination.path, true)
}

/** An empty path-data list. */
object EmptyValueList : List<Any?> by emptyList()

object VectorDefaults {
    /** The default fill type: non-zero (0). */
    @JvmField val FILL_TYPE: Int = 0
}

object PathNodes {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun toPath(nodes: List<*>, target: PathWrapper) { (nodes as List<PathNode>).toPath(target.composePath) }
}

/** A brush (the real Brush). */
class PaintSource(@JvmField val brush: Brush)

/** A stroke (the real Stroke); caps 0/1/2 are butt/round/square, joins 0/1/2 miter/round/bevel. */
class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    /**
     * The defaults mask is ignored, so width, miter, cap and join are always used as passed. The
     * real Stroke would give any masked one its default: width 0, miter 4, butt cap, miter join.
     */
    @JvmField val stroke = Stroke(
        width = width,
        miter = miter,
        cap = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        join = when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
    )
}

/** A vector node drawn into a render scope. */
abstract class VectorNode {
    abstract fun draw(renderScope: RenderScope)
}

/** The real DrawScope a vector is drawn into. */
class RenderScope(@JvmField val scope: DrawScope) {
    /**
     * drawPath ignores its defaults mask. Alpha and style are always used as passed, where the
     * real call would use alpha 1 and Fill for masked ones. Colour filter and blend mode always
     * stay at DrawScope's defaults.
     */
    companion object {
        /** DrawScope.drawPath; a null style fills. */
        @JvmStatic
        fun drawPath(scope: RenderScope, path: PathWrapper, brush: PaintSource, alpha: Float, style: StrokeStyle?, @Suppress("UNUSED_PARAMETER") defaults: Int) =
            scope.scope.drawPath(path.composePath, brush.brush, alpha, style?.stroke ?: Fill)
    }
}
