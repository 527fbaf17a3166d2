// Compose's structural equality policy (a private object in the runtime) under its own name:
// INSTANCE is the runtime's structuralEqualityPolicy().
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class StructuralEqualityPolicy {
    private StructuralEqualityPolicy() {}

    public static final SnapshotMutationPolicy INSTANCE = SnapshotStateKt.structuralEqualityPolicy();
}
