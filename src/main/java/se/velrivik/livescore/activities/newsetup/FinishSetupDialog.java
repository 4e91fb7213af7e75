/*
 * A spinner progress dialog that cannot be cancelled and shows the finishing-setup message. The
 * message and style are applied in the constructor, so the dialog is ready before it is shown.
 */
package se.velrivik.livescore.activities.newsetup;

import android.app.ProgressDialog;
import android.content.Context;

import se.velrivik.livescore.R;

public class FinishSetupDialog extends ProgressDialog {

    public FinishSetupDialog(Context context) {
        super(context);
        configure(context);
    }

    private void configure(Context context) {
        setMessage(context.getString(R.string.finishing_setup));
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setCancelable(false);
    }
}
