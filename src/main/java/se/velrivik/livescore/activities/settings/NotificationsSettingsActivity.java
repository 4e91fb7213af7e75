/*
 * Shows the global notification settings: sound and vibration switches that write straight to
 * settings when toggled, and a row that opens the sound settings screen. Each switch is set from
 * its stored value before its change listener is attached.
 */
package se.velrivik.livescore.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.LsFragmentActivity;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.utils.tracking.Value;
import se.velrivik.livescore.view.SettingsSwitchButton;

public class NotificationsSettingsActivity extends LsFragmentActivity  {

	private SettingsSwitchButton soundButton;
	private SettingsSwitchButton vibrationsButton;
	private boolean soundEnabled;
	private boolean vibrationsEnabled;
	/**
	 * The application instance, read once in onCreate and used for reading settings.
	 */
	private ForzaApplication app;
	
	public NotificationsSettingsActivity() {
		super(R.layout.settings_notifications);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the layout provides an action bar; a null one would throw here.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(getString(R.string.notification_settings));		
		app = (ForzaApplication) getApplication();
		
		setupSoundSwitch();
		setupVibrationsSwitch();
		
		findViewById(R.id.notificationsSoundSettings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NotificationsSettingsActivity.this, NotificationsSoundSettingsActivity.class);
			    startActivity(intent);
			}
		});
	}

	private void setupSoundSwitch() {
		// The stored value sets both the switch state and the icon.
		soundEnabled = SettingsHelper.isSoundEnabled(app.getSettings());
		soundButton = ((SettingsSwitchButton) findViewById(R.id.sound));
		// The listener is removed before the initial setSwitchChecked, so loading the stored value
		// does not write it back or run the tracking code.
		soundButton.setOnCheckedChangeListener(null);
		soundButton.setSwitchChecked(soundEnabled);
		soundButton.setImageResource(soundEnabled ? R.drawable.settings_volume_on_24 : R.drawable.settings_volume_off_24);
		findViewById(R.id.sound).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only keeps the field in step with the switch; saving is done in the change
				// listener below.
				soundEnabled = soundButton.isSwitchChecked();
			}
		});
		
		soundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Saves to settings on every change, then sets the switch and icon to match.
				SettingsHelper.setSoundEnabled((ForzaApplication) getApplication(), isChecked);
				soundButton.setSwitchChecked(isChecked);
				soundButton.setImageResource(isChecked ? R.drawable.settings_volume_on_24 : R.drawable.settings_volume_off_24);
				(isChecked ? Value.TRUE : Value.FALSE).getValue();
			}
		});
	}
	
	
	private void setupVibrationsSwitch() {
		vibrationsEnabled = SettingsHelper.isVibrationsEnabled(app.getSettings());
		vibrationsButton = ((SettingsSwitchButton) findViewById(R.id.vibrations));
		vibrationsButton.setOnCheckedChangeListener(null);
		vibrationsButton.setSwitchChecked(vibrationsEnabled);
		// Uses one icon whatever the state, unlike the sound switch.
		vibrationsButton.setImageResource(R.drawable.settings_vibration_24);
		findViewById(R.id.vibrations).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vibrationsEnabled = vibrationsButton.isSwitchChecked();
			}
		});
		
		// Saves each vibration change straight to settings, the same way the sound switch does.
		vibrationsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SettingsHelper.setVibrationsEnabled((ForzaApplication) getApplication(), isChecked);
				vibrationsButton.setSwitchChecked(isChecked);
			}
		});
	}
	
	
	
	@Override
	public void finish() {
		super.finish();
		// Slides the screen out to the right, also when leaving through Up.
		overridePendingTransition(0, R.anim.slide_out_right);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {	
		case android.R.id.home:
			finish();
			return true;	
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	protected boolean shouldTrackPageView() {
		return true;
	}
}
