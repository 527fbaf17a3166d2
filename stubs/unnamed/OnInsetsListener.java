// Stands in for androidx.core OnApplyWindowInsetsListener; is the real interface.
package unnamed;

public interface OnInsetsListener extends androidx.core.view.OnApplyWindowInsetsListener {}
