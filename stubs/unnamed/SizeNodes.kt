// Stand-ins for Compose foundation's size modifier (SizeElement and its SizeNode) under the names
// FloatConstraints uses: Node2 is Modifier.Node, Constraints2 a ModifierNodeElement, and
// ConstraintsNode measures through the real size node (Modifier.sizeIn / requiredSizeIn) built
// from its current fields; the fields are Dp values, NaN meaning unspecified.
package unnamed

import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

abstract class Node2 : Modifier.Node()

abstract class Constraints2 : ModifierNodeElement<Node2>()

class ConstraintsNode : Node2(), LayoutModifierNode {
    @JvmField var minWidth: Float = Float.NaN
    @JvmField var minHeight: Float = Float.NaN
    @JvmField var maxWidth: Float = Float.NaN
    @JvmField var maxHeight: Float = Float.NaN
    @JvmField var enforceConstraints: Boolean = true

    @Suppress("UNCHECKED_CAST")
    private fun real(): LayoutModifierNode {
        val element = if (enforceConstraints) {
            Modifier.sizeIn(Dp(minWidth), Dp(minHeight), Dp(maxWidth), Dp(maxHeight))
        } else {
            Modifier.requiredSizeIn(Dp(minWidth), Dp(minHeight), Dp(maxWidth), Dp(maxHeight))
        }
        return (element as ModifierNodeElement<Modifier.Node>).create() as LayoutModifierNode
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        with(real()) { measure(measurable, constraints) }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) =
        with(real()) { minIntrinsicWidth(measurable, height) }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) =
        with(real()) { maxIntrinsicWidth(measurable, height) }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) =
        with(real()) { minIntrinsicHeight(measurable, width) }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int) =
        with(real()) { maxIntrinsicHeight(measurable, width) }
}
