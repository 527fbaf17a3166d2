// Stands in for androidx.core AccessibilityViewCommand scroll-to-position arguments; extends the real CommandArguments.
package unnamed;

public abstract class LegacyBase extends androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments {}
