// Stands in for an appcompat end-of-animation listener; extends androidx.core ViewPropertyAnimatorListenerAdapter and calls finish() when the animation ends.
package unnamed;

import android.view.View;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public abstract class AnimationEndListener extends ViewPropertyAnimatorListenerAdapter implements ViewAnimatorListener {
    @Override
    public void onAnimationEnd(View view) { finish(); }

    public abstract void finish();
}
