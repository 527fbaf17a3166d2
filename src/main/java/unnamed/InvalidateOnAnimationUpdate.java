/*
 * Invalidates the parent of host.value's d view on every animation frame; the constructor's view
 * argument is not stored.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class InvalidateOnAnimationUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final ViewHolderRef host;

    public InvalidateOnAnimationUpdate(ViewHolderRef host, View view) {
        this.host = host;
    }

    @Override

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // host.value must be an f48 whose d has a View parent, or the casts fail.
        View view = (View) ((f48) this.host.value).d.getParent();
        view.invalidate();
    }
}
