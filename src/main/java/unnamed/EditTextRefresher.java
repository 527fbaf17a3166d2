/*
 * When told it is ready, schedules a text-processing pass for a weakly held EditText on that
 * view's own thread. onReady posts this runnable to the view's Handler, and run later passes the
 * view to EditTextHelper with the argument 1.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EditTextRefresher extends RefreshTask implements Runnable {
    /**
     * The view is held weakly so a pending refresher does not keep it alive.
     */
    public final WeakReference editTextRef;

    public EditTextRefresher(EditText editText) {
        this.editTextRef = new WeakReference(editText);
    }

    @Override
    public final void onReady() {
        EditText editText = (EditText) editTextRef.get();
        if (editText != null) {
            Handler handler = editText.getHandler();
            // getHandler returns null while the view is not attached to a window, and then nothing
            // is posted.
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        // The reference can be cleared between posting and running, so the helper may receive null
        // here.
        EditTextHelper.processTextOnEnablingEvent((EditText) editTextRef.get(), 1);
    }
}
