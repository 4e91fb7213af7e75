package se.velrivik.livescore.activities;

import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.animation.HeightAnimation;

/** Set by MatchListActivity.updateMuteOptions: mutes the notifications for two hours. */
class Mute2HoursListener extends MuteDurationListener {

	Mute2HoursListener(MatchListActivity activity, HeightAnimation heightAnim) {
		super(activity, SettingsHelper.MuteDuration.TWOHOURS, heightAnim);
	}
}
