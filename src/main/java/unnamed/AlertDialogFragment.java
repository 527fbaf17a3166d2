/*
 * Supplies the dialog for a dialog fragment and passes cancel events on to an optional listener. A
 * dialog set beforehand is returned as is; otherwise one empty AlertDialog is built from the
 * fragment's context and cached.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogFragment extends DialogFragmentBase {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialog alertDialog;



    @Override
    public final Dialog onCreateDialog() {
        Dialog dialog;
        // With no preset dialog, showsDialog is cleared and alertDialog is built on the first call
        // only, so later calls return the same instance.
        if (this.dialog == null) {
            showsDialog = false;
            dialog = this.alertDialog;
            Context context;
            if (dialog == null) {
                context = getContext();
                NullChecks.checkNotNull(context);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                AlertDialog create = builder.create();
                this.alertDialog = create;
                dialog = create;
            }
        } else {
            dialog = this.dialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // With no listener set, cancelling does nothing here.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
