// Stands in for androidx.core AccessibilityViewCommand.CommandArguments (BaseNode: move-HTML arguments); extends the real type.
package unnamed;

public abstract class AbstractNode extends androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments {}
