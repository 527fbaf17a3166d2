// Stands in for appcompat WindowDecorActionBar: the state its show/hide listeners read (its own fields are package-private); the views are the real appcompat ones.
package unnamed;

import android.view.View;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContainer;

public class WindowActionBar {
    public boolean contentAnimations = true;
    public View contentView;
    public ActionBarContainer containerView;
    public View overlayLayout;
    public ViewPropertyAnimatorSet currentShowAnim;
    public ActionModeCallback destroyCallback;
    public ActionMode deferredActionMode;
}
