// Stands in for androidx.core AccessibilityViewCommand.CommandArguments (ComponentBase: move-window arguments); extends the real type.
package unnamed;

public abstract class ComponentState extends androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments {}
