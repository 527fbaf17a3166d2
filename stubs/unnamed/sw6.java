// Stands in for the runtime's snapshot functions (SnapshotKt) under short names: every call hands on
// to the real one. c is the real snapshot lock.
package unnamed;

import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public final class sw6 {
    public static final Object c = SnapshotKt.getLock();

    private sw6() {}

    /** readable(record, state) */
    public static StateRecord s(StateRecord record, StateObject state) { return SnapshotKt.readable(record, state); }
    /** current(record) */
    public static StateRecord f(StateRecord record) { return SnapshotKt.current(record); }
    /** the current snapshot */
    public static lw6 h() {
        Snapshot s = SnapshotKt.currentSnapshot();
        // Each call wraps anew, so results of two calls are never the same object; the runtime's
        // currentSnapshot returns the snapshot itself.
        return s instanceof GlobalSnapshot ? new qr2(s) : new lw6(s);
    }
    /** overwritableRecord(record, state, snapshot, candidate) */
    public static StateRecord n(StateRecord record, StateObject state, lw6 snapshot, StateRecord candidate) {
        return SnapshotKt.overwritableRecord(record, state, snapshot.real, candidate);
    }
    /** notifyWrite(snapshot, state) */
    public static void l(lw6 snapshot, StateObject state) { SnapshotKt.notifyWrite(snapshot.real, state); }
}
