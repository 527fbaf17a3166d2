// Stands in for androidx.compose.ui.node.ComposeUiNode's Companion under the add-link form's holder name; its
// factory and setters are NodeSetters'.
package unnamed;

public class UiNodeFactory extends NodeSetters {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;

    UiNodeFactory() {}
}
