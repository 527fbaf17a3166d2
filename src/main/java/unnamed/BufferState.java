/*
 * Mutable record of a buffer's index, flags, timestamp and payload, tied to a BufferSource that
 * the constructor requires to be non-null.
 */
package unnamed;

public final class BufferState {
    public final BufferSource source;
    public int index;
    public int flags;
    public long timestamp;
    public Object payload;

    public BufferState(BufferSource source) {
        source.getClass();
        this.source = source;
    }
}
