/*
 * Puts string field n into slot n for ids 1 to 14 and skips other ids; absent fields stay null,
 * and kind is never read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

// Stands in for a merged safe-parcel Creator (kind 29: ParcelableStrings, fields 1-14); reading
// goes through Play services' SafeParcelReader.
public final class ParcelableStringsCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelableStringsCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] f = new String[15];
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 1 && id <= 14) f[id] = SafeParcelReader.createString(parcel, header);
            else SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableStrings(f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13], f[14]);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableStrings[size];
    }
}
