// Stands in for the runtime's float state record (a real StateRecord through tz6): `c` is the float.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

public final class tw6 extends tz6 {
    public float c;

    public tw6(float value, long snapshotId) { super(snapshotId); c = value; }

    @Override public void assign(StateRecord value) { c = ((tw6) value).c; }
    @Override public StateRecord create() { return new tw6(c, SnapshotKt.currentSnapshot().getSnapshotId()); }
    @Override public StateRecord create(long snapshotId) { return new tw6(c, snapshotId); }
}
