// ML Kit's name for the annotation property-map builders (type level, tag level, frozen copy); see
// Teammates and Factory.
package unnamed;

import java.util.Map;

public final class PropertyMaps {
    public static Teammates of(Class type, Object value) { return new Teammates(type, value); }

    public static Factory withTag(Map inner, int tag) { return new Factory(tag, inner); }

    public static Map freeze(Map chain) { return Teammates.freeze(chain); }

    public static Map copyOf(Map chain) { return Teammates.freeze(chain); }
}
