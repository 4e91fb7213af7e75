/*
 * Abstract dialog cancel listener that also requires subclasses to handle an int action on an
 * AppDialog.
 */
package unnamed;

import android.content.DialogInterface;

public abstract class CancelDialogListener implements DialogInterface.OnCancelListener {
  public abstract void onDialogAction(AppDialog paramAppDialog, int paramInt);
}
