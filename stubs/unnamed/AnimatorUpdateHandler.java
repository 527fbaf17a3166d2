// Stands in for androidx.core ViewPropertyAnimatorCompatSet proxy listener: one start and one end for the whole set, passed to the set listener.
package unnamed;

import android.view.View;

public final class AnimatorUpdateHandler implements ViewAnimationListener {
    public final ViewPropertyAnimatorSet set;
    public boolean proxyStarted;
    public int proxyEndCount;

    public AnimatorUpdateHandler(ViewPropertyAnimatorSet set) { this.set = set; }

    @Override
    public void onAnimationStart(View view) {
        if (proxyStarted) return;
        proxyStarted = true;
        if (set.listener != null) set.listener.onAnimationStart(null);
    }

    @Override
    public void onAnimationEnd(View view) {
        if (++proxyEndCount != set.animators.size()) return;
        if (set.listener != null) set.listener.onAnimationEnd(null);
        proxyEndCount = 0;
        proxyStarted = false;
        set.started = false;
    }

    @Override
    public void onAnimationCancel(View view) {}
}
