/*
 * Keeps a clock and a volatile last timestamp seeded from clock.now() at construction.
 */
package unnamed;

public final class SyncTimestampHolder {

    public final Clock clock;

    public volatile long lastTimestamp;

    public SyncTimestampHolder(Clock clock) {
        super();
        // A null clock throws NullPointerException here.
        clock.getClass();
        this.clock = clock;

        this.lastTimestamp = clock.now();
    }
}
