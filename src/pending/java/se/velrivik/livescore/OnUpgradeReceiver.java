package se.velrivik.livescore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class OnUpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This is an exact class match, not instanceof, so a subclass or any other application
        // class makes this receiver do nothing.
        if(context.getApplicationContext().getClass() == ForzaApplication.class){
            ForzaApplication app = (ForzaApplication)context.getApplicationContext();
            PackageInfo pInfo = null;
            try {
                pInfo = app.getPackageManager().getPackageInfo("se.velrivik.livescore", 0);
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
            if (pInfo.versionCode == 25) {
                // The flag is only seeded when absent, so a stored true is never reset to false.
                if (!app.getSettings().contains("hasShownUpgradeToVersion11Info")) {
                    SharedPreferences.Editor editor = app.getSettings().edit();
                    editor.putBoolean("hasShownUpgradeToVersion11Info", false);
                    editor.commit();
                }
            }
        }
    }
}
