/*
 * Drives a View's animations through a weak reference, so holding this object does not keep the
 * view alive. Each method fetches the view and does nothing once it has been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {
    public final WeakReference viewRef;

    public WeakViewAnimator(View view) {
        this.viewRef = new WeakReference((Object)view);
    }

    public final void setAlpha(float value) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            // animate() returns the view's single ViewPropertyAnimator, so alpha, duration,
            // listener and translation set through separate calls all apply to the same animator.
            view.animate().alpha(value);
        }

    }

    public final void cancelAnimation() {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }

    }

    public final void setDuration2(long duration) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }

    }

    public final void setListener2(ViewAnimationListener listener) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            if (listener != null) {
                // A non-null listener is wrapped together with the view. A null listener clears
                // any listener set earlier.
                view.animate().setListener(new AnimatorListenerBridge(listener, view));
            } else {
                view.animate().setListener(null);
            }
        }

    }

    public final void setTranslationY(float translation) {
        View view = (View)this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translation);
        }

    }
}
