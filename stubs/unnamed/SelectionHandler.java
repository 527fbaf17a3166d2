// Stands in for androidx.core AccessibilityViewCommand set-selection arguments; extends the real CommandArguments.
package unnamed;

public abstract class SelectionHandler extends androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments {}
