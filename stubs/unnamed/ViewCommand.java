// Stands in for androidx.core AccessibilityViewCommand; is the real interface.
package unnamed;

public interface ViewCommand extends androidx.core.view.accessibility.AccessibilityViewCommand {}
