package unnamed;

import android.app.Dialog;
import android.os.Bundle;

// Stands in for the DialogFragment that Play services' error dialog extends: the real androidx
// DialogFragment shows the dialog; onCreateDialog(Bundle) reaches the no-argument onCreateDialog,
// and a cleared showsDialog field is handed on to setShowsDialog.
public abstract class DialogFragmentBase extends androidx.fragment.app.DialogFragment {
    public boolean showsDialog = true;

    public abstract Dialog onCreateDialog();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = onCreateDialog();
        if (!showsDialog) setShowsDialog(false);
        return dialog;
    }
}
