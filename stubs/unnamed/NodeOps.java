// The layout-node factory and setters under another name: see NodeSetters.
package unnamed;

public class NodeOps extends NodeSetters {
    /** The block a node runs once when inserted (see NodeInitializer). */
    public static final NodeInitializer INITIALIZER =
            new NodeInitializer(androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
}
