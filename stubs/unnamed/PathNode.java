// Stands in for androidx.compose.ui.graphics.vector.PathNode (sealed there), the base of the vector path commands;
// PathSegment, PathCommand, LayoutAnchor and ValueBase name it too and extend it. The number holds the real
// constructor's flags (1 curve, 2 quad).
package unnamed;

public abstract class PathNode {
    public final int flags;

    protected PathNode(int flags) { this.flags = flags; }
}
