/*
 * Lazy value computed once from a ResourceSource and published by a compare-and-set on the
 * volatile field Y, where the sentinel UNINITIALIZED marks a value not yet computed.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy implements LazyValue<Object>, Serializable {
    // The updater looks up the field "Y" by name.
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "Y");
    public volatile ResourceSource initializer;
    public volatile Object Y;

    @Override
    public final boolean isReady() {
        return this.Y != Sentinels.UNINITIALIZED;
    }

    @Override
    public final Object getValue() {
        Object current = this.Y;
        Sentinels uninitialized = Sentinels.UNINITIALIZED;
        if (current != uninitialized) {
            return current;
        }
        // Several threads may get here and each run compute; only the first successful
        // compare-and-set stores its result, and only that winner clears the initializer.
        ResourceSource resourceSource = this.initializer;
        if (resourceSource != null) {
            Object computed = resourceSource.compute();
            do {
                if (UPDATER.compareAndSet(this, uninitialized, computed)) {
                    this.initializer = null;
                    return computed;
                }
            } while (UPDATER.get(this) == uninitialized);
        }
        // A thread that loses the race stops retrying once Y holds another value and returns that
        // value here.
        return this.Y;
    }

    @Override
    public final String toString() {
        // Readiness is checked first, so printing an unready value never starts a computation.
        if (isReady()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
