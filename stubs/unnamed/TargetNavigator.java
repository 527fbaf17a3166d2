// Stands in for androidx.navigation Navigator as its R8-trimmed subclasses override it: navigate a destination, pop the back stack.
package unnamed;

public abstract class TargetNavigator {
    public abstract NavTarget navigate(NavTarget destination);

    public abstract boolean popBackStack();
}
