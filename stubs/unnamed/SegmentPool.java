package unnamed;

// Stands in for okio's SegmentPool; drained segments are left to the garbage collector.
public final class SegmentPool {
    /**
     * A still-linked segment is accepted here, unlike okio, whose recycle throws
     * IllegalArgumentException.
     */
    public static void recycle(Segment segment) {
    }
}
