/*
 * Shared static compatibility state: a settable flag and a reflected Method, plus an API
 * 27-or-higher check fixed when the class loads.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class AndroidCompat {
    public static boolean isAvailable;
    public static Method reflectedMethod;
    public static final boolean isApi27OrHigher = Build.VERSION.SDK_INT >= 27;
}
