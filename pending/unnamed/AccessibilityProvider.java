package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Passes every accessibility query to the delegate, unwrapping the node info from each holder.
 */
public class AccessibilityProvider extends AccessibilityNodeProvider {
  public final TaggedHolder delegate;

  public AccessibilityProvider(TaggedHolder delegate) {
    this.delegate = delegate;
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
    // A missing holder yields null, meaning no node exists for that virtual id.
    NodeInfoHolder holder = this.delegate.getResultCallback(virtualViewId);
    AccessibilityNodeInfo info;
    if (holder == null) {
      info = null;
    } else {
      info = holder.info;
    }

    return info;
  }

  @Override
  public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
    return null;
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int focus) {
    // The focus type is passed straight through as the lookup key.
    NodeInfoHolder holder = this.delegate.getPendingResult(focus);
    AccessibilityNodeInfo info;
    if (holder == null) {
      info = null;
    } else {
      info = holder.info;
    }

    return info;
  }

  @Override
  public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
    return this.delegate.handleExtras(virtualViewId, action, arguments);
  }
}
