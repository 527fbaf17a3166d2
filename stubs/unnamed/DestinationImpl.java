// Stands in for androidx.navigation NavDestinationImpl: a destination id and route, and the route match.
package unnamed;

public final class DestinationImpl {
    public final NavDestination destination;
    public int id;
    public String route;

    public DestinationImpl(NavDestination destination) { this.destination = destination; }

    public DestinationMatch findByRoute(String route) {
        // Only an identical route string matches here, always as exact; androidx.navigation also
        // matches routes against argument placeholders.
        return route != null && route.equals(this.route) ? new DestinationMatch(destination, true) : null;
    }
}
