package unnamed;

import java.util.Map;

// Stands in for R8-outlined builders of annotation property maps (as firebase-encoders'
// FieldDescriptor.Builder.withProperty keeps them: annotation type -> value). The handler family's
// static blocks build nested ones: a type level (a class and its tag), a tag level (a number and
// the map it encloses), and a frozen read-only copy. Each member hands on to Teammates/Factory.
public final class TypeUtilKt {
    private TypeUtilKt() {
    }

    public static Map register(Map chain) {
        return Teammates.freeze(chain);
    }

    public static Teammates typeOf(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Factory withArity(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    // A float field's hash step of a data class (acc + hash) * multiplier.
    public static int hashFloat(float value, int hash, int multiplier) { return (hash + Float.hashCode(value)) * multiplier; }
}
