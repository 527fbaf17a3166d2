// Stand-in for kotlinx.serialization's MutableSoftReference (package-private there): a swappable
// soft reference.
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftHolder {
    /**
     * Starts null here, unlike kotlinx, whose reference starts as SoftReference(null).
     */
    public volatile SoftReference reference;
}
