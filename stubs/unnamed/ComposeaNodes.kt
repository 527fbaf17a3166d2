// Stand-ins for the Compose UI modifier-node names that PainterNodeElement and TypedBinding use:
// ModifierNodeElement (and BaseBinding) is the real ModifierNodeElement over ModifierNode2 (the real
// Modifier.Node, ModifierNode2.kt), so their elements attach real nodes; the two nodes keep the
// value their element sets, and NodeUtils.updateNode asks a changed node to measure and draw again.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.requireDensity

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

    /** The node's owner, as far as the copies read it: its density. */
    @JvmStatic fun getOwner(node: Modifier.Node) = OwnerRef(NodeDensity(node.requireDensity()))
}
