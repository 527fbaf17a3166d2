// Stands in for the androidx.core ViewCompat platform listener that hands a view platform insets to a compat OnApplyWindowInsetsListener.
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final OnInsetsListener listener;

    /**
     * The view argument is ignored here, while the androidx listener keeps its view and also
     * remembers the last insets it handed on.
     */
    public InsetsListener(View view, OnInsetsListener listener) { this.listener = listener; }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return listener.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets, view)).toWindowInsets();
    }
}
