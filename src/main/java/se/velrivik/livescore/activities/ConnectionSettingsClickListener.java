package se.velrivik.livescore.activities;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * NoConnectionActivity's connection settings button: opens the system's wireless and network settings.
 */
final class ConnectionSettingsClickListener implements View.OnClickListener {

	private final NoConnectionActivity activity;

	ConnectionSettingsClickListener(NoConnectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
