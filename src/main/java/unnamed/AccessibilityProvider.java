/*
 * Adapts an androidx AccessibilityNodeProviderCompat to the platform AccessibilityNodeProvider so
 * that framework node queries reach the compat delegate. Node creation and focus lookup call the
 * delegate and unwrap the compat holder it returns. Actions pass straight through. Text search is
 * answered here and never reaches the delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

/**
 * Passes every accessibility query to the delegate, unwrapping the node info from each holder.
 * The delegate is androidx.core's AccessibilityNodeProviderCompat.
 */
public class AccessibilityProvider extends AccessibilityNodeProvider {
  public final AccessibilityNodeProviderCompat delegate;

  public AccessibilityProvider(AccessibilityNodeProviderCompat delegate) {
    this.delegate = delegate;
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
    AccessibilityNodeInfoCompat holder = this.delegate.createAccessibilityNodeInfo(virtualViewId);
    AccessibilityNodeInfo info;
    // A null holder from the delegate becomes a null node, so unwrap() is never called on null.
    if (holder == null) {
      info = null;
    } else {
      info = holder.unwrap();
    }

    return info;
  }

  @Override
  public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
    // Returns null for every text and virtual view id without consulting the delegate.
    return null;
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int focus) {
    // The focus type is forwarded as given, and the result gets the same null-to-null unwrapping
    // as createAccessibilityNodeInfo.
    AccessibilityNodeInfoCompat holder = this.delegate.findFocus(focus);
    AccessibilityNodeInfo info;
    if (holder == null) {
      info = null;
    } else {
      info = holder.unwrap();
    }

    return info;
  }

  @Override
  public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
    // Forwards the action and its arguments bundle unchanged and returns the delegate's answer.
    return this.delegate.performAction(virtualViewId, action, arguments);
  }
}
