// Stand-in for kotlinx ObjectSerializer (a Kotlin object's serializer): wraps the real one.
package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;

public final class d72 extends SerializerWrap {
    public d72(String serialName, Object objectInstance, Annotation[] classAnnotations) {
        super(new ObjectSerializer(serialName, objectInstance, classAnnotations));
    }
}
