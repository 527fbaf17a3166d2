/*
 * Defines the base for a window-insets animation callback. Subclasses must supply onStart and
 * onProgress, and onPrepare and onEnd do nothing by default.
 */
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import java.util.List;

public abstract class InsetsAnimationCallback {

    public final int dispatchMode;
    /**
     * This class never assigns lastInsets, so it stays null until a subclass or caller sets it.
     */
    public WindowInsetsCompat lastInsets;

    public InsetsAnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(AnimationInfo animationInfo) {}

    public abstract WindowInsetsAnimationCompat.BoundsCompat onStart(AnimationInfo animationInfo, WindowInsetsAnimationCompat.BoundsCompat bounds);

    public abstract WindowInsetsCompat onProgress(
        WindowInsetsCompat windowInsetsCompat,
        List list);

    public void onEnd() {}
}
