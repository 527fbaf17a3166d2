package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// One level of an annotation property map (annotation type -> value, as firebase-encoders'
// FieldDescriptor keeps its properties); see TypeRegistry. freeze gives the read-only copy that a
// descriptor keeps.
public class Teammates extends HashMap<Class, Object> {
    public Teammates(Class type, Object value) {
        put(type, value);
    }

    public static Map freeze(Map chain) {
        return Collections.unmodifiableMap(new HashMap(chain));
    }
}
