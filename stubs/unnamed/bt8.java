// Stands in for a Parcelable.Creator of the runtime's parcelled states, by kind; kind 25 reads a
// MutableFloatState back from the float that it wrote.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class bt8 implements Parcelable.Creator {
    public final byte kind;

    public bt8(byte kind) { this.kind = kind; }

    @Override public Object createFromParcel(Parcel parcel) {
        if (kind == 25) return new MutableFloatState(parcel.readFloat());
        throw new IllegalStateException("bt8 kind " + kind + " is in no file");
    }

    @Override public Object[] newArray(int size) {
        if (kind == 25) return new MutableFloatState[size];
        throw new IllegalStateException("bt8 kind " + kind + " is in no file");
    }
}
