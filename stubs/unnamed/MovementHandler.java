// Stands in for androidx.core AccessibilityViewCommand move-at-granularity arguments; extends the real CommandArguments.
package unnamed;

public abstract class MovementHandler extends androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments {}
