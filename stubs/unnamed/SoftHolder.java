package unnamed;

import java.lang.ref.SoftReference;

/** Stand-in for kotlinx.serialization's MutableSoftReference (package-private there): a swappable soft reference. */
public final class SoftHolder {
    public volatile SoftReference reference;
}
