package unnamed;

import java.util.Map;

// Stands in for R8-outlined builders of annotation property maps (as firebase-encoders'
// FieldDescriptor.Builder.withProperty keeps them: annotation type -> value). The handler family's
// static blocks build nested ones: a type level (a class and its tag), a tag level (a number and
// the map it encloses), and a frozen read-only copy. Each member hands on to Teammates/Factory.
public final class Diagnostics {
    private Diagnostics() {
    }

    public static Teammates forType(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Factory indexed(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Map register(Map chain) {
        return Teammates.freeze(chain);
    }

    // Also outlined here: the network code's warning log line, handed on to Napier.
    public static void warn(String message) {
        io.github.aakira.napier.Napier.INSTANCE.w(message, null, null);
    }
}
