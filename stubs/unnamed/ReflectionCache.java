// Stands in for compose-ui's cached reflection on android.os.SystemProperties (its debug-layout check).
package unnamed;

import java.lang.reflect.Method;

public final class ReflectionCache {
    public static Class systemPropertiesClass;
    public static Method getBooleanMethod;

    private ReflectionCache() {}
}
