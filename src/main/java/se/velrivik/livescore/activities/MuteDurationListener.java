package se.velrivik.livescore.activities;

import android.view.View;

import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.animation.HeightAnimation;

/**
 * The shared form of the mute choices' listeners (MatchListActivity.updateMuteOptions): a choice mutes the
 * notifications for its duration through the screen's applyMuteDuration.
 */
class MuteDurationListener implements View.OnClickListener {

	private final MatchListActivity activity;
	private final SettingsHelper.MuteDuration duration;
	private final HeightAnimation heightAnim;

	MuteDurationListener(MatchListActivity activity, SettingsHelper.MuteDuration duration, HeightAnimation heightAnim) {
		this.activity = activity;
		this.duration = duration;
		this.heightAnim = heightAnim;
	}

	@Override
	public void onClick(View v) {
		activity.applyMuteDuration(duration, heightAnim);
	}
}
