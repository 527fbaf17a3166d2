// Stands in for the block that a new layout node runs once when inserted (Updater.init with
// ComposeUiNode.ApplyOnDeactivatedNodeAssertion), as NodeOps.INITIALIZER names it.
package unnamed;

public class NodeInitializer extends CompositeKeySetter {
    NodeInitializer(Object real) { super(real); }
}
