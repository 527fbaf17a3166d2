// Stands in for androidx.compose.ui.node.DelegatableNode, the modifier node that the first-commit nodes implement.
package unnamed;

public interface UiNode {}
