/*
 * Pairs a RoomDatabase with a new SessionBuffer of kind 20 for each holder.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class SessionHolder2 {
   public final RoomDatabase source;
   public final SessionBuffer buffer;

   public SessionHolder2(RoomDatabase source) {
      this.source = source;
      this.buffer = new SessionBuffer((byte)20);
   }
}
