/*
 * Holds a float in snapshot records. Reads go through sw6 to find the record visible to the
 * current snapshot. Writes take the sw6.c lock to get a writable record and then call sw6.l. b
 * decides merges of conflicting writes, and writeToParcel stores the value as a single float.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableFloatState extends rz6 implements Parcelable, ww6, fz6, mc4 {
   public static final Parcelable.Creator<MutableFloatState> CREATOR;
   public tw6 record;

   @Override
   public final tz6 a() {
      return this.record;
   }

   @Override
   public final tz6 b(tz6 previous, tz6 current, tz6 applied) {
      tz6 merged = current;
      // A merge succeeds only when the current and applied records hold the same float: 1.0
      // against 1.0 keeps current, while 1.0 against 2.0 returns null.
      if (((tw6)current).c != ((tw6)applied).c) {
         merged = null;
      }

      return merged;
   }

   @Override
   public final yw6 c() {
      return vi4.e0;
   }

   @Override
   public final void d(tz6 value) {
      this.record = (tw6)value;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final float getFloatValue() {
      return ((tw6)sw6.s(this.record, this)).c;
   }

   @Override
   public final Object getValue() {
      return this.getFloatValue();
   }

   public final void setFloatValue(float value) {
      tw6 currentRecord = (tw6)sw6.f(this.record);
      // Writing the value the record already holds skips both the lock and the sw6.l call.
      if (currentRecord.c != value) {
         tw6 firstRecord = this.record;
         lw6 snapshot;
         synchronized(sw6.c) {
            snapshot = sw6.h();
            ((tw6)sw6.n(firstRecord, this, snapshot, currentRecord)).c = value;
         }

         // sw6.l runs after the synchronized block has ended, outside the sw6.c lock.
         sw6.l(snapshot, this);
      }
   }

   @Override
   public final void setValue(Object value) {
      this.setFloatValue(((Number)value).floatValue());
   }

   @Override
   public final String toString() {
      tw6 currentRecord = (tw6)sw6.f(this.record);
      StringBuilder builder = new StringBuilder("MutableFloatState(value=");
      builder.append(currentRecord.c);
      builder.append(")@");
      builder.append(this.hashCode());
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeFloat(this.getFloatValue());
   }

   public MutableFloatState(float value) {
      lw6 snapshot = sw6.h();
      tw6 firstRecord = new tw6(value, snapshot.g());
      // When the current snapshot is not a qr2, a second record with the same value and the number
      // 1 is chained as b of the first record.
      if (!(snapshot instanceof qr2)) {
         firstRecord.b = new tw6(value, 1L);
      }

      this.record = firstRecord;
   }

   static {
      CREATOR = new bt8((byte)25);
   }
}
