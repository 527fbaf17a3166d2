// The app's name for kotlinx ObjectSerializer (an object) and EnumSerializer (enum values, with the
// overriddenDescriptor a caller may set before first use): hands on to the real one, made on first
// use.
package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class NamedSerializer implements pk3 {
    private final String serialName;
    private final Object objectInstance;
    private final Annotation[] classAnnotations;
    private final Enum[] values;
    public SerialDescriptor overriddenDescriptor;
    private kotlinx.serialization.KSerializer real;

    public NamedSerializer(String serialName, Object objectInstance, Annotation[] classAnnotations) {
        this.serialName = serialName;
        this.objectInstance = objectInstance;
        this.classAnnotations = classAnnotations;
        this.values = null;
    }

    public NamedSerializer(String serialName, Enum[] values) {
        this.serialName = serialName;
        this.objectInstance = null;
        this.classAnnotations = null;
        this.values = values;
    }

    private kotlinx.serialization.KSerializer real() {
        if (real == null) {
            real = values == null ? new ObjectSerializer(serialName, objectInstance, classAnnotations)
                    : overriddenDescriptor == null ? new EnumSerializer(serialName, values)
                    : new EnumSerializer(serialName, values, overriddenDescriptor);
        }
        return real;
    }

    public SerialDescriptor getDescriptor() { return real().getDescriptor(); }

    public Object deserialize(Decoder decoder) { return decoder.decodeSerializableValue(real()); }

    public void serialize(Encoder encoder, Object value) { encoder.encodeSerializableValue(real(), value); }
}
