// Stands in for androidx.navigation NavDestination.DeepLinkMatch: a matched destination; exact matches rank first.
package unnamed;

public final class DestinationMatch implements Comparable<DestinationMatch> {
    public final NavDestination destination;
    public final boolean exact;

    public DestinationMatch(NavDestination destination, boolean exact) {
        this.destination = destination;
        this.exact = exact;
    }

    /**
     * Ranks by exactness alone; androidx.navigation's DeepLinkMatch breaks ties further, for
     * example by matched arguments.
     */
    @Override
    public int compareTo(DestinationMatch other) { return Boolean.compare(exact, other.exact); }
}
