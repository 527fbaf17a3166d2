// Stands in for the androidx.core animator listener that passes a View animator events to a ViewPropertyAnimatorListener.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorListenerBridge extends AnimatorListenerAdapter {
    public final ViewAnimationListener listener;
    public final View view;

    public AnimatorListenerBridge(ViewAnimationListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override public void onAnimationCancel(Animator animation) { listener.onAnimationCancel(view); }
    @Override public void onAnimationEnd(Animator animation) { listener.onAnimationEnd(view); }
    @Override public void onAnimationStart(Animator animation) { listener.onAnimationStart(view); }
}
