// Stands in for androidx.core platform version constants; fields newer than the compile SDK are read from the running platform, absent ones stay 0/null.
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class PlatformConstants {
    public static final int VERSION_CODE = Build.VERSION.SDK_INT;
    /**
     * Falls back to the level times 100000, not 0.
     */
    public static final int SDK_INT_FULL = (Integer) read(Build.VERSION.class, "SDK_INT_FULL", VERSION_CODE * 100000);
    public static final AccessibilityNodeInfo.AccessibilityAction ACTION_SET_EXTENDED_SELECTION =
            (AccessibilityNodeInfo.AccessibilityAction) read(AccessibilityNodeInfo.AccessibilityAction.class, "ACTION_SET_EXTENDED_SELECTION", null);

    static Object read(Class<?> owner, String name, Object fallback) {
        try {
            return owner.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            return fallback;
        }
    }
}
