// Stands in for the androidx.core API 34 shim that returns the platform scroll-in-direction action.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class ScrollInDirection {
    public static AccessibilityNodeInfo.AccessibilityAction getAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
