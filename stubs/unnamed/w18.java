package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Stands in for an outlined map helper of the firebase encoders' field descriptors: a one-entry
// map of annotation type to annotation, and its read-only copy.
public final class w18 {
    public static HashMap h(Class type, Object annotation) {
        HashMap map = new HashMap();
        map.put(type, annotation);
        return map;
    }

    public static Map j(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
