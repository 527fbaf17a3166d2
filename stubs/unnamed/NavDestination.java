// Stands in for androidx.navigation NavDestination with its id/route part (impl) and parent in view; extends the real destination.
package unnamed;

public class NavDestination extends androidx.navigation.NavDestination {
    public final DestinationImpl impl = new DestinationImpl(this);
    public NavGraph parent;

    public NavDestination(NavigatorProvider provider) { super("navigation"); }

    public DestinationMatch findNode(NavRequest request) {
        return request != null && request.route instanceof String ? impl.findByRoute((String) request.route) : null;
    }
}
