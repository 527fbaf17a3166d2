// Stands in for androidx.core ViewPropertyAnimatorListener; is the real interface.
package unnamed;

public interface ViewAnimationListener extends androidx.core.view.ViewPropertyAnimatorListener {}
