// Stands in for the runtime's SnapshotMutableState: the real interface, its policy given by c()
// and the destructuring calls made from getValue/setValue.
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ww6 extends SnapshotMutableState<Object> {
    yw6 c();

    @Override default SnapshotMutationPolicy<Object> getPolicy() { return c(); }
    @Override default Object component1() { return getValue(); }
    @Override default Function1<Object, Unit> component2() { return v -> { setValue(v); return Unit.INSTANCE; }; }
}
