package unnamed;

import kotlin.reflect.KClass;

// Stands in for kotlin.jvm.internal.Reflection (a class's KClass) under an invented member name:
// hands on to getOrCreateKotlinClass.
public final class Reflection {
    public static final Reflection INSTANCE = new Reflection();

    public static KClass of(Class type) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type); }

    private Reflection() {
    }
}
