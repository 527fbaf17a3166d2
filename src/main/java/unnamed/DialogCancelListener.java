/*
 * Forwards a dialog cancel to its DialogHost, passing the host's own current dialog rather than
 * the interface the event came from; nothing happens while the host has no dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   final public DialogHost owner;

   public DialogCancelListener(DialogHost entry) {
      this.owner = entry;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      DialogHost host = this.owner;
      Dialog dialog1 = host.dialog;
      if (dialog1 != null) {
         host.onCancel(dialog1);
      }
   }
}
