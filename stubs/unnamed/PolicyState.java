package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

// Stands in for Compose's mutableStateOf(value, policy) as a node holds it: the real snapshot state with the
// given mutation policy (see ValueState for the structural-equality one).
public class PolicyState extends androidx.compose.runtime.SnapshotMutableStateImpl<Object> {
    public PolicyState(Object value, SnapshotMutationPolicy<Object> policy) {
        super(value, policy);
    }
}
