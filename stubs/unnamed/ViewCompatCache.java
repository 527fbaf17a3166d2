// Stands in for androidx.core ViewCompat view-to-animator map.
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatCache {
    public static final WeakHashMap CACHE = new WeakHashMap();
}
