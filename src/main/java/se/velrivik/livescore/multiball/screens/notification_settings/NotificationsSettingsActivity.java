/*
 * Shows two switches that mirror and save the app's notification settings. onCreate stores the
 * application, then sets up each switch in turn. Each setup reads the saved flag and draws it into
 * a SettingsSwitchButton before adding any listener. A tap on the list item toggles that switch,
 * and the checked-change callback saves the new value through SettingsHelper and redraws the
 * switch. The main switch swaps between on and off icons, while the secondary switch keeps one
 * fixed icon.
 */
package se.velrivik.livescore.multiball.screens.notification_settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.notifications.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.SettingsSwitchButton;

public class NotificationsSettingsActivity extends LsFragmentActivity {
  /**
   * Set in onCreate before either setup method runs; setupNotificationsSwitch reads settings
   * through it, so calling that method any earlier would dereference null.
   */
  private ForzaApplication app;

  private SettingsSwitchButton notificationsSwitch;
  /**
   * Holds the value read at setup and then the result of each toggle(); the checked-change
   * callback works from its own argument instead of this field.
   */
  private boolean notificationsEnabled;

  private SettingsSwitchButton secondarySwitch;
  private boolean secondaryEnabled;

  public NotificationsSettingsActivity() {
    super(R.layout.activity_notifications_settings);
  }

  @Override
  public void finish() {
    super.finish();
  }

  private void setupNotificationsSwitch() {
    notificationsEnabled = SettingsHelper.isNotificationsEnabled(app.getSettings());
    notificationsSwitch = (SettingsSwitchButton) findViewById(R.id.notifications_list_item);
    // Any listener is cleared before the initial state is set, so that no earlier listener sees
    // that change as a user action.
    notificationsSwitch.setOnCheckedChangeListener(null);
    notificationsSwitch.setCheckedState(notificationsEnabled);
    notificationsSwitch.setImageResource(notificationsEnabled ? R.drawable.ic_notifications_on : R.drawable.ic_notifications_off);

    // Looks up the same view id as the switch above, so the click handler sits on the switch view
    // itself.
    findViewById(R.id.notifications_list_item).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        notificationsEnabled = notificationsSwitch.toggle();
      }
    });

    notificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The saved value comes straight from the callback argument, so the stored setting follows
        // whatever state the switch reports.
        SettingsHelper.setNotificationsEnabled((ForzaApplication) getApplication(), b);
        notificationsSwitch.setCheckedState(b);
        notificationsSwitch.setImageResource(b ? R.drawable.ic_notifications_on : R.drawable.ic_notifications_off);
        Value currentValue = b ? Value.TRUE : Value.FALSE;
        currentValue.getValue();
      }
    });
  }

  private void setupSecondarySwitch() {
    // Reads settings through getApplication() directly rather than the app field, so this method
    // does not depend on the order of assignment in onCreate.
    secondaryEnabled = SettingsHelper.isSecondaryNotificationsEnabled(((ForzaApplication) getApplication()).getSettings());
    secondarySwitch = (SettingsSwitchButton) findViewById(R.id.secondary_notifications_list_item);
    secondarySwitch.setOnCheckedChangeListener(null);
    secondarySwitch.setCheckedState(secondaryEnabled);
    secondarySwitch.setImageResource(R.drawable.ic_notifications_secondary);

    findViewById(R.id.secondary_notifications_list_item).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        secondaryEnabled = secondarySwitch.toggle();
      }
    });

    secondarySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        SettingsHelper.setSecondaryNotificationsEnabled((ForzaApplication) getApplication(), b);
        secondarySwitch.setCheckedState(b);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(getString(R.string.notification_settings_title));

    // Must come before setupNotificationsSwitch, which reads settings through this field.
    app = (ForzaApplication) getApplication();

    setupNotificationsSwitch();
    setupSecondarySwitch();
  }

  @Override
  protected boolean shouldTrackPageView() {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The action bar's up arrow, enabled above, closes this screen.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

}
