package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SpanUtils {

    public static volatile SharedHolder sharedHolder;

    public static final Object LOCK = new Object();

    // Returns the greatest start offset of the spans, or null for an empty list.
    public static final Offset minimumStart(ArrayList list) {
        Iterator it2 = list.iterator();
        if (!it2.hasNext()) {
            return null;
        }
        Offset minElem = ((Span) it2.next()).start();
        while (it2.hasNext()) {
            Offset cur = ((Span) it2.next()).start();
            if (minElem.compareTo(cur) < 0) {
                minElem = cur;
            }
        }
        return minElem;
    }

    // Returns the greatest end offset of the spans, or null for an empty list.
    public static final Offset minimumEnd(ArrayList list) {
        Iterator it2 = list.iterator();
        if (!it2.hasNext()) {
            return null;
        }
        Offset minElem = ((Span) it2.next()).end();
        while (it2.hasNext()) {
            Offset cur = ((Span) it2.next()).end();
            if (minElem.compareTo(cur) < 0) {
                minElem = cur;
            }
        }
        return minElem;
    }
}
