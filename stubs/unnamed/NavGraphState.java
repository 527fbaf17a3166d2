// Stands in for androidx.navigation NavGraphImpl: the child nodes by id, the start id and route, and the graph searches.
package unnamed;

import java.util.Iterator;

public final class NavGraphState {
    public final Object graph;
    public final NodeList nodes = new NodeList();
    public int id;
    public Object route;
    public Object label;

    public NavGraphState(NavGraph graph) { this.graph = graph; }

    /** The best of the graph own match, its children matches and (searchParent) its parent match, skipping lastVisited. */
    public DestinationMatch resolveNode(DestinationMatch own, NavRequest request, boolean searchParent, NavDestination lastVisited) {
        DestinationMatch best = own;
        for (Iterator<NavDestination> it = ((NavGraph) graph).iterator(); it.hasNext(); ) {
            NavDestination child = it.next();
            if (child == lastVisited) continue;
            best = better(best, child instanceof NavGraph ? ((NavGraph) child).findNodeFrom(request, (NavGraph) graph) : child.findNode(request));
        }
        NavGraph parent = ((NavGraph) graph).parent;
        if (searchParent && parent != null && parent != lastVisited) best = better(best, parent.findNodeFrom(request, (NavGraph) graph));
        return best;
    }

    static DestinationMatch better(DestinationMatch a, DestinationMatch b) {
        return a == null ? b : b == null || a.compareTo(b) >= 0 ? a : b;
    }

    public NavDestination findNodeById(int id) {
        NavDestination node = (NavDestination) nodes.get(id);
        if (node != null) return node;
        NavGraph parent = ((NavGraph) graph).parent;
        return parent != null ? parent.state.findNodeById(id) : null;
    }

    public NavDestination findRouteNode(String route, boolean searchParents) {
        for (Iterator<NavDestination> it = ((NavGraph) graph).iterator(); it.hasNext(); ) {
            NavDestination child = it.next();
            if (route.equals(child.impl.route)) return child;
        }
        NavGraph parent = ((NavGraph) graph).parent;
        return searchParents && parent != null ? parent.state.findRouteNode(route, true) : null;
    }
}
