/*
 * Pairs a Room database with an EventLog that is created with kind 4 whenever a holder is built.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class SessionHolder {
    public final RoomDatabase repository;
    public final EventLog events;

    public SessionHolder(RoomDatabase repository) {
        this.repository = repository;
        this.events = new EventLog((byte)4);
    }
}
