// The runtime's policy holder under a short name: e0 is the real structural equality policy.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class vi4 {
    public static final yw6 e0 = new yw6(SnapshotStateKt.structuralEqualityPolicy());

    private vi4() {}
}
