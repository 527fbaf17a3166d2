package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Stands in for a merged safe-parcel Creator (kind 17: DevicePublicKeyExtension, whose one field
// is always false); reading goes through Play services' SafeParcelReader.
public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field is skipped here like an unknown one, including the boolean field 1 that Play
        // services' creator reads.
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DevicePublicKeyExtension();
    }

    @Override
    public Object[] newArray(int size) {
        return new DevicePublicKeyExtension[size];
    }
}
