package se.velrivik.livescore.activities;

import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.animation.HeightAnimation;

/** Set by MatchListActivity.updateMuteOptions: mutes the notifications until eight. */
class MuteUntil8Listener extends MuteDurationListener {

	MuteUntil8Listener(MatchListActivity activity, HeightAnimation heightAnim) {
		super(activity, SettingsHelper.MuteDuration.UNTILEIGHT, heightAnim);
	}
}
