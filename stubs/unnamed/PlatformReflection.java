package unnamed;

import java.lang.reflect.Method;

// Stand in for kotlin-stdlib's private PlatformImplementations lookups that ThrowableUtils reads:
// zg3.a is JDK7PlatformImplementations.ReflectSdkVersion.sdkVersion (android.os.Build.VERSION.SDK_INT
// read by reflection, null when absent), zc5.a is ReflectThrowable.addSuppressed (Throwable's
// addSuppressed method, null when absent). Both are looked up as the library does.
final class zg3 {
    static final Integer a;

    static {
        Integer level = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) level = (Integer) value;
        } catch (Throwable ignored) {
        }
        a = level != null && level > 0 ? level : null;
    }

    private zg3() {
    }
}

final class zc5 {
    static final Method a;

    static {
        Method found = null;
        for (Method m : Throwable.class.getMethods()) {
            if (m.getName().equals("addSuppressed") && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == Throwable.class) {
                found = m;
            }
        }
        a = found;
    }

    private zc5() {
    }
}
