// Stands in for androidx.core AccessibilityNodeInfoCompat with its platform node in view; extends the real compat wrapper.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class NodeInfoHolder extends AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public NodeInfoHolder(AccessibilityNodeInfo info) {
        super(info);
        this.info = info;
    }
}
