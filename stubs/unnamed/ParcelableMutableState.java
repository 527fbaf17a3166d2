// Stands in for Compose's ParcelableSnapshotMutableState (internal and final in the runtime): a
// MutableState that hands every read and write on to the runtime's mutableStateOf(value, policy),
// and parcels its value with the policy code that StateParcelableCreator reads back (0 never equal,
// 1 structural, 2 referential).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

public final class ParcelableMutableState implements MutableState<Object>, Parcelable {
    public static final Parcelable.Creator<ParcelableMutableState> CREATOR = new StateParcelableCreator((byte) 0);

    public final SnapshotMutationPolicy policy;
    private final MutableState<Object> real;

    public ParcelableMutableState(Object value, SnapshotMutationPolicy policy) {
        this.policy = policy;
        this.real = SnapshotStateKt.mutableStateOf(value, policy);
    }

    @Override public Object getValue() { return real.getValue(); }

    @Override public void setValue(Object value) { real.setValue(value); }

    @Override public Object component1() { return real.component1(); }

    @Override public Function1<Object, kotlin.Unit> component2() { return real.component2(); }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getValue());
        int code;
        if (policy == EqualityPolicies.NEVER_EQUAL) code = 0;
        else if (policy == StructuralEqualityPolicy.INSTANCE) code = 1;
        else if (policy == EqualityPolicies.REFERENTIAL) code = 2;
        else throw new IllegalStateException("Only known types of MutableState's SnapshotMutationPolicy are supported");
        dest.writeInt(code);
    }
}
