/*
 * Reads latitude (field 1) and longitude (field 2) into a GeoPoint and skips any other field; kind
 * is stored but never read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Stands in for a merged safe-parcel Creator (kind 17: GeoPoint); reading goes through Play
// services' SafeParcelReader.
public final class ParcelCreators implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreators(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double latitude = 0, longitude = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) latitude = SafeParcelReader.readDouble(parcel, header);
            else if (id == 2) longitude = SafeParcelReader.readDouble(parcel, header);
            else SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GeoPoint(latitude, longitude);
    }

    @Override
    public Object[] newArray(int size) {
        return new GeoPoint[size];
    }
}
