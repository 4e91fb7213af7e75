/*
 * Shows the notification settings screen, built by a NotificationsSettingsFactory passed to the
 * base class, with the navigation drawer enabled; off phones, a configuration change rebuilds the
 * activity.
 */
package se.velrivik.livescore.activities.settings;

import android.content.res.Configuration;
import android.os.Build;

import se.velrivik.livescore.common.BaseActivity;
import se.velrivik.livescore.misc.DeviceHelper;

public class NotificationsActivity extends BaseActivity {
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // recreate() exists only from API level 11, so the version check guards that call.
        if (!(DeviceHelper.isPhone(this)) && Build.VERSION.SDK_INT >= 11) {
            recreate();
        }
    }

    @Override
    protected boolean isDrawerEnabled() {
        return true;
    }

    public NotificationsActivity() {
        super(new NotificationsSettingsFactory());
    }
}
