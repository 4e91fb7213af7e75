/*
 * Forwards a dialog cancel to the owning cd3, passing the owner's own i0 dialog rather than the
 * interface it received; while i0 is null, the cancel is ignored.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final cd3 owner;

    public DialogCancelListener(final cd3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        final cd3 owner = this.owner;
        final Dialog i0 = owner.i0;
        if (i0 != null) {
            owner.onCancel(i0);
        }
    }
}
