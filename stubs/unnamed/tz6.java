// Stands in for the Compose runtime's StateRecord (androidx.compose.runtime.snapshots): extends the
// real one. `b` is the next record as the callers write it; rz6 hands it on to the real chain.
package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

public abstract class tz6 extends StateRecord {
    public tz6 b;

    protected tz6(long snapshotId) { super(snapshotId); }
}
