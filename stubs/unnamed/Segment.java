package unnamed;

// Stands in for okio's Segment: bytes data[pos, limit) in a circular doubly linked list.
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;

    public Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
    }

    // Unlinks this segment and returns its successor, or null if it was the only one.
    public Segment pop() {
        Segment result = next != this ? next : null;
        // An unlinked segment passes silently here, unlike okio, whose pop throws
        // NullPointerException.
        if (prev != null) prev.next = next;
        if (next != null) next.prev = prev;
        next = null;
        prev = null;
        return result;
    }
}
