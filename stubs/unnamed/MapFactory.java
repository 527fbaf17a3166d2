// Stands in for Kotlin map builders: mapOf(pairs) and HashMap(); hands on to kotlin.collections.MapsKt.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class MapFactory {
    public static Map of(ValuePair[] pairs) {
        kotlin.Pair[] real = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) real[i] = pairs[i].toPair();
        return MapsKt.mapOf(real);
    }

    public static HashMap create() { return new HashMap(); }
}
