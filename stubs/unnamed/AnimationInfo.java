// Stands in for androidx.core WindowInsetsAnimationCompat as the insets animation callback receives it; wraps the real animation.
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;

public final class AnimationInfo {
    public final WindowInsetsAnimationCompat animation;

    public AnimationInfo(WindowInsetsAnimationCompat animation) { this.animation = animation; }
}
