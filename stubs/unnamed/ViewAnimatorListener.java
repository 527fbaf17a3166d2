// Stands in for androidx.core ViewPropertyAnimatorListener (the listener of an animator set); is the real interface.
package unnamed;

public interface ViewAnimatorListener extends ViewAnimationListener {}
