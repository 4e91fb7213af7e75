/*
 * Shows a caller-supplied Dialog as a fragment and forwards cancellation to a caller-supplied
 * listener. newInstance strips the dialog's own cancel and dismiss listeners before storing it,
 * and onCreateDialog returns it. If none was stored, onCreateDialog turns showsDialog off and
 * returns a cached blank AlertDialog. show commits an add transaction, and onCancel relays to the
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class CancelableDialogFragment extends BaseDialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener onCancelListener;
    public AlertDialog fallbackDialog;

    public static CancelableDialogFragment newInstance(Dialog newDialog, DialogInterface.OnCancelListener l) {
        CancelableDialogFragment fragment = new CancelableDialogFragment();
        // A null dialog fails here, before any field of the fragment is set.
        CommonHelpers.checkNotNull(newDialog, "Cannot display null dialog");
        newDialog.setOnCancelListener(null);
        newDialog.setOnDismissListener(null);
        fragment.dialog = newDialog;
        fragment.onCancelListener = l;
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // The blank AlertDialog is built from the context only once and cached in
            // fallbackDialog, so later calls return the same instance.
            showsDialog = false;
            dialog = fallbackDialog;
            if (dialog == null) {
                Context context = getContext();
                CommonHelpers.requireNotNull(context);
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                dialog = alertDialog;
                fallbackDialog = alertDialog;
            }
        }
        return dialog;
    }

    public final void show(final FragmentManager fragmentManager, final String s) {
        // Clears dismissed and marks shownByMe before the transaction, which allows reordering, is
        // committed.
        dismissed = false;
        shownByMe = true;
        final FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
        transaction.reorderingAllowed = true;
        transaction.addOperation(0, this, s);
        transaction.commit();
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = this.onCancelListener;
        // Without a listener, cancellation is ignored.
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }
}
