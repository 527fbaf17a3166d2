/*
 * Runs at the end of an action-bar animation and tidies up the owning WindowActionBar's fields
 * according to the id.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewTransitionFinisher extends AnimationEndListener {
    public final byte $id;
    public final WindowActionBar owner;

    public ViewTransitionFinisher(WindowActionBar owner, byte id) {
        super();
        this.$id = id;
        this.owner = owner;
    }

    @Override // unnamed.AnimationEndListener
    public final void finish() {
        // Id 0 hides the container and tears down a pending action mode; any other id only clears
        // the running animation and requests a new layout.
        byte id = this.$id;
        WindowActionBar actionBar = this.owner;
        switch (id) {
            case 0:
                // Translations are reset only when content animations are enabled and a content
                // view exists.
                if (actionBar.contentAnimations && actionBar.contentView != null) {
                    actionBar.contentView.setTranslationY(0.0F);
                    actionBar.containerView.setTranslationY(0.0F);
                }
                // 8 is View.GONE, so the container stops taking layout space.
                actionBar.containerView.setVisibility(8);
                actionBar.containerView.setTransitioning(false);
                actionBar.currentShowAnim = null;
                // The destroy callback runs at most once, because both it and the deferred action
                // mode are cleared right after the call.
                ActionModeCallback callback = actionBar.destroyCallback;
                if (callback != null) {
                    callback.onDestroyActionMode(actionBar.deferredActionMode);
                    actionBar.deferredActionMode = null;
                    actionBar.destroyCallback = null;
                }
                View view = actionBar.overlayLayout;
                if (view != null) {
                    WeakHashMap cache = ViewCompatCache.CACHE;
                    // When an overlay layout is present, it is asked to apply insets again after
                    // the container is hidden.
                    view.requestApplyInsets();
                    return;
                }
                return;
            default:
                actionBar.currentShowAnim = null;
                actionBar.containerView.requestLayout();
                return;
        }
    }
}
