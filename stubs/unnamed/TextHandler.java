// Stands in for androidx.core AccessibilityViewCommand set-text arguments; extends the real CommandArguments.
package unnamed;

public abstract class TextHandler extends androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments {}
