/*
 * Hosts a caller-supplied Dialog in a DialogFragment. newInstance stores the dialog and the
 * caller's cancel listener, and onCancel forwards each cancel to that listener when it is not
 * null. A fragment with no stored dialog, for example one built through the no-argument
 * constructor, turns off dialog showing and hands back an empty AlertDialog instead.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogHostFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public DialogHostFragment() {
    }

    public static DialogHostFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        DialogHostFragment dialogHostFragment = new DialogHostFragment(0);
        n39.u(dialog, "Cannot display null dialog");
        // Clears any cancel and dismiss listeners the dialog already had; the caller's cancel
        // listener is kept on the fragment and called from onCancel instead.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        dialogHostFragment.dialog = dialog;
        dialogHostFragment.cancelListener = cancelListener;
        return dialogHostFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // With no dialog supplied, the fragment stops showing itself as a dialog; the
            // placeholder below is still returned.
            setShowsDialog(false);
            // The placeholder is built only on the first call and reused after that, so repeated
            // calls return the same AlertDialog.
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                n39.t(activity);
                AlertDialog create = new AlertDialog.Builder(activity).create();
                this.alertDialog = create;
            }
            return this.alertDialog;
        }
        return dialog;
    }

    /**
     * Used by newInstance; it sets nothing, the same as the no-argument constructor.
     */
    public DialogHostFragment(int i) {
    }
}
