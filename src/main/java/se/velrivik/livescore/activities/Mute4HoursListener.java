package se.velrivik.livescore.activities;

import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.animation.HeightAnimation;

/** Set by MatchListActivity.updateMuteOptions: mutes the notifications for four hours. */
class Mute4HoursListener extends MuteDurationListener {

	Mute4HoursListener(MatchListActivity activity, HeightAnimation heightAnim) {
		super(activity, SettingsHelper.MuteDuration.FOURHOURS, heightAnim);
	}
}
