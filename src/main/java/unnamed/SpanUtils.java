/*
 * Scans lists of OffsetSpan for the largest start or end position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SpanUtils {

    /**
     * Volatile so that a holder written by one thread is seen by others without locking.
     */
    public static volatile SpanSharedHolder sharedHolder;

    public static final Object LOCK = new Object();

    // Returns the greatest start offset of the spans, or null for an empty list.
    public static final SpanOffset minimumStart(ArrayList list) {
        Iterator it2 = list.iterator();
        if (!it2.hasNext()) {
            return null;
        }
        SpanOffset minElem = ((OffsetSpan) it2.next()).start();
        while (it2.hasNext()) {
            SpanOffset cur = ((OffsetSpan) it2.next()).start();
            // Only a strictly greater value replaces the current one, so among equal values the
            // first stays; for starts 4, 9 and 2 the result is the start 9.
            if (minElem.compareTo(cur) < 0) {
                minElem = cur;
            }
        }
        return minElem;
    }

    // Returns the greatest end offset of the spans, or null for an empty list.
    public static final SpanOffset minimumEnd(ArrayList list) {
        Iterator it2 = list.iterator();
        if (!it2.hasNext()) {
            return null;
        }
        SpanOffset minElem = ((OffsetSpan) it2.next()).end();
        while (it2.hasNext()) {
            SpanOffset cur = ((OffsetSpan) it2.next()).end();
            if (minElem.compareTo(cur) < 0) {
                minElem = cur;
            }
        }
        return minElem;
    }
}
