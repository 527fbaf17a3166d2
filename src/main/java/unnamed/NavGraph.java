/*
 * Navigation graph node that owns a NavGraphState holding its child nodes, id, route and label,
 * and delegates lookups to it. Node matching first runs the base destination lookup, then lets the
 * state resolve the result against this graph. Route lookup walks this graph, its children and,
 * optionally, its parents. equals, hashCode and toString all read the same state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavGraph extends NavDestination implements Iterable<NavDestination>, RangeIterable {
    public final NavGraphState state;

    public NavGraph(NavigatorProvider provider) {
        super(provider);
        this.state = new NavGraphState(this);
    }

    public static final int DEFAULT_ID = 0;

    @Override
    public final DestinationMatch findNode(NavRequest request) {
        // Passes false with the state's own graph as the node last visited; findNodeFrom passes
        // true and the caller's node instead.
        DestinationMatch node = super.findNode(request);
        return state.resolveNode(node, request, false, (NavGraph) state.graph);
    }

    public final DestinationMatch findNodeFrom(NavRequest request, NavDestination lastVisited) {
        DestinationMatch node = super.findNode(request);
        return state.resolveNode(node, request, true, lastVisited);
    }

    public final DestinationMatch findDestinationByRoute(String route, boolean searchParents, NavDestination lastVisited) {
        NavGraph self = (NavGraph) state.graph;
        DestinationMatch ownRouteMatch = self.impl.findByRoute(route);

        // Every child is searched, even after one matches; only the first match in iteration order
        // is used.
        List<DestinationMatch> childCandidates = new ArrayList<>();
        Iterator iterator = self.iterator();

        DestinationMatch match;
        while(iterator.hasNext()) {
            NavDestination child = (NavDestination)iterator.next();
            // Skipping lastVisited stops a search from descending back into the graph it came
            // from.
            if (!EqualityUtils.areEqual(child, lastVisited)) {
                if (child instanceof NavGraph) {
                    // Nested graphs search with searchParents false and this graph as lastVisited,
                    // so they never climb back up into this graph.
                    match = ((NavGraph)child).findDestinationByRoute(route, false, self);
                } else {
                    match = child.impl.findByRoute(route);
                }
            } else {
                match = null;
            }

            DestinationMatch found = match;
            if (found != null) {
                childCandidates.add(found);
            }
        }

        DestinationMatch matchInSiblings = (DestinationMatch)CollectionHelpers.firstOrNull(childCandidates);
        // The parent search runs whenever its condition holds, even if an earlier match exists,
        // because the array is filled before firstOrNull picks; passing this graph as lastVisited
        // keeps the parent from searching it again.
        NavGraph prParent = self.parent;
        // The first non-null of: own match, a child's match, a match further up the parents
        return (DestinationMatch)CollectionHelpers.firstOrNull(ArrayHelpers.listOfNotNull(new DestinationMatch[]{ownRouteMatch, matchInSiblings, prParent != null && searchParents && !prParent.equals(lastVisited) ? prParent.findDestinationByRoute(route, true, self) : null}));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && other instanceof NavGraph && super.equals(other)) {
                NavGraph otherGraph = (NavGraph)other;
                NavGraphState otherState = otherGraph.state;

                if (((NodeList) this.state.nodes).size() != ((NodeList) otherState.nodes).size() || this.state.id != otherState.id) {
                    return false;
                }

                NodeList nodes = (NodeList) this.state.nodes;
                Iterator iterator = ((IterableSequence) SequenceBuilders.asSequence(new SequenceSource(nodes, (byte) 5))).iterator();
                while (iterator.hasNext()) {
                    NavDestination node = (NavDestination) iterator.next();
                    // Each child is matched to the other graph's node stored under the same id, so
                    // child order does not matter.
                    if (!node.equals(NodeLists.get((NodeList) otherState.nodes, node.impl.id))) {
                        return false;
                    }
                }
                return true;
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts at the id and folds in each key and node hash in index order; with id 5
        // and one child at key 7 hashing to 3, 31*5+7 = 162, then 31*162+3 = 5025.
        int hash = state.id;
        NodeList nodes = (NodeList) state.nodes;
        int i = 0;

        for(int size = nodes.size(); i < size; ++i){
            int keyAt = nodes.keyAt(i);
            NavDestination secondNode = (NavDestination)nodes.valueAt(i);

            hash = 31 * hash + keyAt;
            hash = 31 * hash + secondNode.hashCode();
        }

        return hash;
    }

    @Override
    public final Iterator<NavDestination> iterator() {
        return new NavGraphIterator(this.state);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(super.toString());
        String route = (String) state.route;
        NavDestination startDestination = null;

        // A non-blank route is tried first, then the node stored under the graph's id.
        if (route != null && !StringChecks.isBlank(route)) {
            startDestination = this.state.findRouteNode(route,true);
        }

        if (startDestination == null) {
            startDestination = this.state.findNodeById(this.state.id);
        }

        builder.append(" startDestination=");

        // With no node found, the text falls back to the route, then the label, then the id in
        // hex, so id 255 prints 0xff.
        if (startDestination == null) {
            String startRoute = (String) state.route;
            if (startRoute != null) {
                builder.append(startRoute);
            } else {
                String label = (String) state.label;
                if (label != null) {
                    builder.append(label);
                } else {
                    builder.append("0x").append(Integer.toHexString(state.id));
                }
            }
        } else {
            builder.append("{");
            builder.append(startDestination.toString());
            builder.append("}");
        }

        return builder.toString();
    }
}
