// Stand-ins for the modifier-node internals that GraphicsLayerNode (a copy of Compose foundation's magnifier
// node) names. The node is a real Modifier.Node: DrawModifier is the real DrawModifierNode, the semantics
// and draw scopes are the real ones (imported by the copy), view and density come from the real node
// (requireView, requireDensity). The magnifier factory, offsets, sizes and the node's merged lambdas are plain
// types from the copy; lambda kinds whose bodies are in no file throw, naming their kind.
package unnamed

import android.view.View
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireView
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.unit.sp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A draw modifier: the real DrawModifierNode. */
interface DrawModifier : DrawModifierNode

/** A node that lays out and may draw its content (PainterModifier draws through the plain ContentDrawScope). */
interface LayoutModifier {
    /** Whether the node skips its intrinsics; a node that says nothing answers false. */
    fun ignoresIntrinsics(): Boolean = false

    /** Draws the node: by default only its content. */
    fun draw(scope: ContentDrawScope) = scope.drawContent()
}

/** The state a layer node is told of. */
interface ModifierState

/** A node with a layer it invalidates and a state it is given. */
interface LifecycleModifierNode {
    fun setModifierState(state: ModifierState)
    fun invalidateLayer()
}

/** Makes the magnifier a layer node shows. */
interface LayerFactory {
    /** Whether a made layer can take a changed setting in place (the real factory's canUpdateZoom). */
    fun canUpdate(): Boolean
    fun create(view: View, clip: Boolean, pivotOffset: Long, translationX: Float, translationY: Float,
               compositingEnabled: Boolean, density: Density, alpha: Float): MagnifierHandle
}

/** A packed Offset (x, y floats). */
class OffsetBox(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun subtract(a: Long, b: Long): Long {
            val x = Float.fromBits((a ushr 32).toInt()) - Float.fromBits((b ushr 32).toInt())
            val y = Float.fromBits(a.toInt()) - Float.fromBits(b.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}

/** A packed size. */
class SizeValue(@JvmField val value: Long)

object SnapshotPolicy {
    @JvmField val NEVER_EQUAL = neverEqualPolicy<Any?>()
}

object LayerSemantics {
    /** Where the layer's source sits in the root. */
    @JvmField val KEY = SemanticsPropertyKey<Any?>("LayerPositionInRoot")
}

object ViewFinder {
    @JvmStatic fun findView(node: Modifier.Node): View = node.requireView()
}

/** The real density of a node, with the sp conversions the project's Density adds. */
class NodeDensity(private val real: androidx.compose.ui.unit.Density) : Density, androidx.compose.ui.unit.Density by real {
    override fun toSp(px: Float): Long = TextUnitFactory.pack(with(real) { px.toSp() }.value, 4294967296L)
    override fun toPx(sp: Long): Float = with(real) { TextUnits.rawValueOf(sp).sp.toPx() }
}

class OwnerRef(@JvmField val density: Density)

/** Reads for a node: the block runs now. */
object Invalidation {
    /**
     * The block runs once and the state it reads is not observed, so nothing calls the node back
     * when that state changes. Compose's observeReads runs the block in the same way but also
     * observes those reads and tells the node when they change.
     */
    @JvmStatic fun invalidate(node: Modifier.Node, block: () -> Any?) { block() }
}

/** Merged lambda of the layer node: kind 0 updates its size and layer; kinds 1 and 2 are in no file. */
class SemanticsAction(@JvmField val node: GraphicsLayerNode, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        if (kind.toInt() == 0) { node.updateSize(); return Unit }
        throw IllegalStateException("SemanticsAction kind $kind is in no file")
    }
}

/**
 * Merged suspend lambda (target, continuation): kind 7 takes each frame signal from the layer node's channel
 * and updates its magnifier's content; other kinds are in no file.
 */
class NavigateEvent(@JvmField val target: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    private suspend fun run() {
        check(kind.toInt() == 7) { "NavigateEvent kind $kind is in no file" }
        val node = target as GraphicsLayerNode
        val channel = node.channel ?: return
        for (signal in channel) (node.layer as? MagnifierWrapper)?.update()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
