/*
 * Parcelable latitude/longitude pair, written as two numbered double fields inside one header
 * block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPoint extends SafeParcelableBase {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new ParcelCreators((byte) 17);
    public final double latitude;
    public final double longitude;

    public GeoPoint(double d, double d2) {
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the start position, which finishHeader needs at the end to close the
        // block.
        int start = EqualityUtils.beginHeader(parcel, 20293);
        double d = this.latitude;
        // Each field header gives the field number, 1 or 2, and a size of 8 bytes, matching the
        // double written after it.
        EqualityUtils.writeHeader(parcel, 1, 8);
        parcel.writeDouble(d);
        double d2 = this.longitude;
        EqualityUtils.writeHeader(parcel, 2, 8);
        parcel.writeDouble(d2);
        EqualityUtils.finishHeader(parcel, start);
    }
}
