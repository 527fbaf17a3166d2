// Stands in for the Compose runtime's StateObjectImpl: extends the real one and hands the real
// StateObject calls on to a()/b()/d(), so the snapshot system reads, writes and merges the records.
package unnamed;

import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.compose.runtime.snapshots.StateRecord;

public abstract class rz6 extends StateObjectImpl implements fz6 {
    @Override public StateRecord getFirstStateRecord() {
        tz6 first = a();
        // Records chained by the callers through `b` join the real chain.
        for (tz6 r = first; r != null && r.b != null; r = r.b) if (r.getNext$runtime() == null) r.setNext$runtime(r.b);
        return first;
    }
    @Override public void prependStateRecord(StateRecord value) { d((tz6) value); }
    @Override public StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return b((tz6) previous, (tz6) current, (tz6) applied);
    }
}
