/*
 * Manages window-inset listeners for views through view tags. dispatchApplyInsets calls a listener
 * stored under a tag. computeInsets merges the view's system window insets into the given rect.
 * installInsetsListener wraps a callback and makes it the view's apply-insets listener.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsCompat {
    public static void dispatchApplyInsets(WindowInsets w, View v) {
        View.OnApplyWindowInsetsListener l = (View.OnApplyWindowInsetsListener) v.getTag(R.id.tag_on_apply_window_listener);
        if (l != null) {
            l.onApplyWindowInsets(v, w);
        }
    }

    public static n58 computeInsets(View v, n58 insets, Rect rect) {
        WindowInsets nativeInsets = insets.c();
        // Without platform insets the rect is emptied and the input insets come back unchanged.
        if (nativeInsets != null) {
            return n58.d(v.computeSystemWindowInsets(nativeInsets, rect), v);
        }
        rect.setEmpty();
        return insets;
    }

    public static void installInsetsListener(View v, final OnInsetsListener listener) {
        InsetsListener l;
        if (listener != null) {
            l = new InsetsListener(v, listener);
        } else {
            l = null;
        }
        // Below API 30 the wrapper is also stored under the animation-callback tag, and a null
        // listener clears that tag.
        if (Build.VERSION.SDK_INT < 30) {
            v.setTag(R.id.tag_window_insets_animation_callback, l);
        }
        // A view tagged with its own inset listener keeps its current apply-insets listener.
        if (v.getTag(R.id.tag_inset_listener) != null) {
            return;
        }
        if (l != null) {
            v.setOnApplyWindowInsetsListener(l);
        } else {
            // A null listener restores whatever listener is stored under the tag, which may itself
            // be null.
            v.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) v.getTag(R.id.tag_on_apply_window_listener));
        }
    }
}
