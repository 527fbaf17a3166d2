// Stands in for the runtime's Snapshot (sealed there): wraps the real snapshot; g() is its id.
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public class lw6 {
    public final Snapshot real;

    lw6(Snapshot real) { this.real = real; }

    public long g() { return real.getSnapshotId(); }
}
