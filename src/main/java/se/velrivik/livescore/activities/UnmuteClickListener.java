package se.velrivik.livescore.activities;

import android.view.View;

import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.utils.tracking.Value;

/**
 * Set by MatchListActivity.updateMuteOptions: unmutes the notifications (recorded as the
 * settings' unmute is), then the options show the unmuted choices, collapsed.
 */
class UnmuteClickListener implements View.OnClickListener {

	private final MatchListActivity activity;

	UnmuteClickListener(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SettingsHelper.unmuteNotifications(activity, activity.getForzaApplication().getPreferences(), Value.SETTINGS);
		activity.muteOptionsLayout.postDelayed(new ResetMuteRunnable(activity), 0);
	}
}
