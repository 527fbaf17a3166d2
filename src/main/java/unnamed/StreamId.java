/*
 * Value wrapper for an int stream id. Equality and hash depend on the int alone, and toString
 * renders the id through HashCombiner.withPrefix with the prefix "Stream-".
 */
package unnamed;

public final class StreamId {

    public final int streamId;

    public StreamId(int streamId) {
        super();
        this.streamId = streamId;
    }

    public static String streamName(int streamId) {
        return HashCombiner.withPrefix(streamId, "Stream-");
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof StreamId) {
            int inner = ((StreamId) obj).streamId;
            if (this.streamId == inner) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so StreamId(3) hashes to 3, like every other
        // StreamId(3).
        return Integer.hashCode(streamId);
    }

    @Override
    public String toString() {
        return streamName(streamId);
    }
}
