// Stand-in for apkfuck.alertdialog.IOSdialog (a third-party iOS-style dialog library that no
// registry serves): showDialog(activity) shows a plain AlertDialog over the activity, titled with the
// app's label, that an OK tap dismisses.
package apkfuck.alertdialog;

import android.app.Activity;
import android.app.AlertDialog;

public final class IOSdialog {
    private IOSdialog() {
    }

    public static void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
