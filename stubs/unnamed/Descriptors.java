package unnamed;

import java.util.Map;

// Stands in for an R8-outlined helper class. stringDescriptor: kotlinx PrimitiveSerialDescriptor(name,
// STRING), handed on to it. build/nest/of: builders of annotation property maps (as firebase-encoders'
// FieldDescriptor.Builder.withProperty keeps them: annotation type -> value), handed on to
// Teammates/Factory; see TypeRegistry.
public final class Descriptors {
    private Descriptors() {
    }

    public static PrimitiveDescriptor stringDescriptor(String serialName) { return DescriptorFactory.create(serialName); }

    public static Map build(Map chain) {
        return Teammates.freeze(chain);
    }

    public static Factory nest(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Teammates of(Class type, Object value) {
        return new Teammates(type, value);
    }
}
