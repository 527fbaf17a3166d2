/*
 * Parcelable with no per-instance state: every instance is equal to every other, all share one
 * hash, each prints devicePublicKey=false and all write the same parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class DevicePublicKeyExtension extends ParcelableBase {
    public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new ParcelCreator((byte) 17);

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DevicePublicKeyExtension)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE});
    }

    @Override
    public final String toString() {
        return "DevicePublicKeyExtension{devicePublicKey=" + false + '}';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes a single field, number 1, as a 4-byte int holding 0, between a header begun with
        // 20293 and closed at offset o.
        int o = EqualityUtils.beginHeader(parcel, 20293);
        EqualityUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(0);
        EqualityUtils.finishHeader(parcel, o);
    }
}
