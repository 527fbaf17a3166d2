// Stands in for a SnapshotMutationPolicy under a short name: wraps and hands on to the real policy.
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class yw6 implements SnapshotMutationPolicy<Object> {
    public final SnapshotMutationPolicy<Object> real;

    yw6(SnapshotMutationPolicy<Object> real) { this.real = real; }

    @Override public boolean equivalent(Object a, Object b) { return real.equivalent(a, b); }
    @Override public Object merge(Object previous, Object current, Object applied) { return real.merge(previous, current, applied); }
}
