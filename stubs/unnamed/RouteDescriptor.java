// The app's name for kotlinx ObjectSerializer (an object) and EnumSerializer (enum values): wraps
// the real one.
package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class RouteDescriptor extends SerializerWrap {
    public RouteDescriptor(String serialName, Object objectInstance, Annotation[] classAnnotations) {
        super(new ObjectSerializer(serialName, objectInstance, classAnnotations));
    }

    public RouteDescriptor(String serialName, Enum[] values) { super(new EnumSerializer(serialName, values)); }
}
