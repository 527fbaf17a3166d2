package unnamed;

import java.util.List;

// Stands in for the Uri port's abstract Uri for hierarchical URIs (scheme, path segments, builder).
public abstract class AbstractUri implements StyleKey {
    @Override
    public abstract UriBuilder toBuilder();

    public abstract List getPathSegments();

    public abstract String getScheme();

    @Override
    public int compareTo(Object other) {
        return toString().compareTo(other.toString());
    }
}
