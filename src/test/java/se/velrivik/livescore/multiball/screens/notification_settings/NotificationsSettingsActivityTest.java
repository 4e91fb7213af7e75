/*
 * Starts the notification settings screen under Robolectric and taps its notifications switch row
 * once. The test then checks both the row's switch and the stored settings: the main notifications
 * flag turns off while the secondary flag stays on.
 */
package se.velrivik.livescore.multiball.screens.notification_settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.view.SettingsSwitchButton;

@RunWith(RobolectricTestRunner.class)
public class NotificationsSettingsActivityTest {

  // Runs once the start cycle lands: LsFragmentActivity.attachBaseContext needs DarkModeController,
  // which the application's Kodein binds only when it imports theme/di/themeModule.
  @Test
  public void tappingTheNotificationsRowStoresTheSwitchedOffSettingAndLeavesSecondaryOn() {
    // setup() runs create, start and resume, so the row is inflated and bound to the stored
    // settings before the first check.
    NotificationsSettingsActivity activity =
        Robolectric.buildActivity(NotificationsSettingsActivity.class).setup().get();
    SharedPreferences settings = ((ForzaApplication) activity.getApplication()).getSettings();
    SettingsSwitchButton row = activity.findViewById(R.id.notifications_list_item);
    assertTrue(row.isSwitchChecked());

    // The click goes to the row view; the asserts below show that it flips the switch and also
    // writes the value into the application's settings.
    row.performClick();

    assertFalse(row.isSwitchChecked());
    assertFalse(SettingsHelper.isNotificationsEnabled(settings));
    // Only the main flag changes; the secondary flag read from the same preferences is still on.
    assertTrue(SettingsHelper.isSecondaryNotificationsEnabled(settings));
  }
}
