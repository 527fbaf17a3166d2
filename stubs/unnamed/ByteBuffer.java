package unnamed;

// Stands in for okio's Buffer as the app's okio copy reads it: a circular list of segments from
// head, and the byte count.
public class ByteBuffer {
    public Segment head;
    public long size;
}
