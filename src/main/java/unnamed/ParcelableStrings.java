/*
 * Parcelable value of fourteen strings: writeToParcel writes each field under its own id, 1
 * through 14, between a header opened and closed by EqualityUtils, and CREATOR rebuilds instances
 * from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStrings extends ParcelableBase {

    /**
     * CREATOR is the static field Android looks up by name to recreate the object; its creator is
     * constructed with byte 29.
     */
    public final static Parcelable.Creator<ParcelableStrings> CREATOR = new ParcelableStringsCreator((byte) 29);

    public final String field1;
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field7;
    public final String field8;
    public final String field9;
    public final String field10;
    public final String field11;
    public final String field12;
    public final String field13;
    public final String field14;

    /**
     * Arguments are stored unchanged, with no checks.
     */
    public ParcelableStrings(String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8, String field9, String field10, String field11, String field12, String field13, String field14) {
        super();
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
        this.field14 = field14;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that finishHeader must receive after the last field;
        // every field write has to sit between the two calls.
        int headerPosition = EqualityUtils.beginHeader(parcel, 20293);
        // Each field keeps a distinct id from 1 to 14; changing one changes the id its value is
        // written under, which CREATOR's reading must follow.
        EqualityUtils.writeString(parcel, 1, this.field1);
        EqualityUtils.writeString(parcel, 2, this.field2);
        EqualityUtils.writeString(parcel, 3, this.field3);
        EqualityUtils.writeString(parcel, 4, this.field4);
        EqualityUtils.writeString(parcel, 5, this.field5);
        EqualityUtils.writeString(parcel, 6, this.field6);
        EqualityUtils.writeString(parcel, 7, this.field7);
        EqualityUtils.writeString(parcel, 8, this.field8);
        EqualityUtils.writeString(parcel, 9, this.field9);
        EqualityUtils.writeString(parcel, 10, this.field10);
        EqualityUtils.writeString(parcel, 11, this.field11);
        EqualityUtils.writeString(parcel, 12, this.field12);
        EqualityUtils.writeString(parcel, 13, this.field13);
        EqualityUtils.writeString(parcel, 14, this.field14);
        EqualityUtils.finishHeader(parcel, headerPosition);
    }
}
