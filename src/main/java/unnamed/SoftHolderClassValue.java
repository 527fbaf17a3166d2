/*
 * Gives each class, on first request, its own SoftHolder whose reference starts as a soft
 * reference to null. ClassValue then caches that holder per class, so later requests for the same
 * class return the same object.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftHolderClassValue extends ClassValue {
    @Override
    public final Object computeValue(Class cls) {
        cls.getClass();
        SoftHolder softHolder = new SoftHolder();
        softHolder.reference = new SoftReference<>(null);
        return softHolder;
    }
}
