package se.velrivik.livescore.activities;

import android.view.View;

/**
 * Run by MatchListActivity.applyMuteDuration (after a choice): the mute options collapse
 * and show the choices of the new mute state.
 */
class ResetMuteRunnable implements Runnable {

	private final MatchListActivity activity;

	ResetMuteRunnable(MatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.muteOptionsLayout.clearAnimation();
		activity.muteOptionsLayout.setVisibility(View.GONE);
		activity.updateMuteOptions();
	}
}
