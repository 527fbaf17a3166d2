/*
 * Reports whether the debug.layout system property is true by calling
 * android.os.SystemProperties.getBoolean through reflection. The class and the method are cached
 * in ReflectionCache so that later calls skip the lookups.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class DebugLayoutFlags {
    public static boolean isDebugLayoutEnabled() {
        try {
            // If Class.forName cannot find the class, it throws, and the catch turns that into
            // false.
            if (ReflectionCache.systemPropertiesClass == null) {
                ReflectionCache.systemPropertiesClass = Class.forName("android.os.SystemProperties");
            }
            Method getBooleanMethod = ReflectionCache.getBooleanMethod;
            if (getBooleanMethod == null) {
                Class systemPropertiesClass = ReflectionCache.systemPropertiesClass;
                if (systemPropertiesClass != null) {
                    getBooleanMethod = systemPropertiesClass.getDeclaredMethod("getBoolean", String.class, Boolean.TYPE);
                } else {
                    getBooleanMethod = null;
                }
                ReflectionCache.getBooleanMethod = getBooleanMethod;
            }
            // The default Boolean.FALSE makes an unset property read as false, and a null or
            // non-Boolean result also compares unequal to TRUE.
            Object result = getBooleanMethod != null ? getBooleanMethod.invoke(null, "debug.layout", Boolean.FALSE) : null;
            return EqualityUtils.areEqual(result instanceof Boolean ? (Boolean) result : null, Boolean.TRUE);
        } catch (Exception ignored) {
            return false;
        }
    }
}
