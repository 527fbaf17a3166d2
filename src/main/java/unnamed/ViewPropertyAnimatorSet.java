/*
 * Starts and cancels a group of WeakViewAnimator entries together, using the started flag so
 * repeated start2 or cancel calls do nothing. On start, each entry gets the shared delay,
 * interpolator and listener before its view's animator is started, and views already collected
 * through their weak references are skipped.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewPropertyAnimatorSet {

    public boolean started;
    public ViewAnimatorListener listener;
    public Interpolator interpolator;
    /**
     * -1 means unset. start2 passes the value to setDuration2 only when it is zero or greater.
     */
    public long startDelay = -1L;
    public final AnimatorUpdateHandler updateListener = new AnimatorUpdateHandler(this);
    public final ArrayList animators = new ArrayList<>();

    public final void cancel() {
        if (!this.started) {
            return;
        }
        ArrayList arrayList = this.animators;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ((WeakViewAnimator) obj).cancelAnimation();
        }
        this.started = false;
    }

    public final void start2() {
        if (this.started) {
            return;
        }
        ArrayList arrayList = this.animators;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            WeakViewAnimator v = (WeakViewAnimator) obj;
            long j = this.startDelay;
            if (j >= 0L) {
                v.setDuration2(j);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                View view = (View) v.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // Only a non-null listener causes updateListener, which holds this set, to be attached
            // to each entry.
            if (this.listener != null) {
                v.setListener2(this.updateListener);
            }
            View view2 = (View) v.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.started = true;
    }
}
