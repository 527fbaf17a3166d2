/*
 * LiteralValue holding a single long that is fixed at construction.
 */
package unnamed;

public final class TimestampValue extends LiteralValue {
    public final long millis;

    public TimestampValue(long j) {
        this.millis = j;
    }
}
