// Stands in for androidx.compose.runtime.MutableState: it is the real snapshot state (structural equality), so
// reads recompose their readers and writes invalidate them; MutableValueState names it too and extends it.
package unnamed;

public class ValueState extends androidx.compose.runtime.SnapshotMutableStateImpl<Object> {
    public ValueState(Object value) {
        super(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
