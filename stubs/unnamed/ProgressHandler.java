// Stands in for androidx.core AccessibilityViewCommand set-progress arguments; extends the real CommandArguments.
package unnamed;

public abstract class ProgressHandler extends androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments {}
