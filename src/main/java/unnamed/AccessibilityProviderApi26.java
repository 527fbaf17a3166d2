/*
 * Adds the API 26 extra-data callback to AccessibilityProvider, so the framework's request for
 * extra node data reaches the compat delegate the superclass holds.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.RequiresApi;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

/**
 * The API 26 provider TaggedHolder kind 1 builds: AccessibilityProvider plus the extra-data query,
 * handed on to the delegate (androidx.core's AccessibilityNodeProviderCompat) with the node wrapped.
 */
@RequiresApi(26)
public class AccessibilityProviderApi26 extends AccessibilityProvider {
  public AccessibilityProviderApi26(AccessibilityNodeProviderCompat delegate) {
    super(delegate);
  }

  @Override
  public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
    // The delegate takes the compat node type, so the platform node is wrapped before the call;
    // the id, key and arguments pass through unchanged.
    this.delegate.addExtraDataToAccessibilityNodeInfo(virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
  }
}
