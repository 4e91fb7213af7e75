package se.velrivik.livescore.activities;

import android.view.View;

/** Gap, written from its caller (MatchListActivity.toggleMuteOptions): the collapsed mute options are gone. */
class HideMuteOptionsRunnable implements Runnable {

	private final MatchListActivity activity;
	private final View muteOptions;

	HideMuteOptionsRunnable(MatchListActivity activity, View muteOptions) {
		this.activity = activity;
		this.muteOptions = muteOptions;
	}

	@Override
	public void run() {
		muteOptions.setVisibility(View.GONE);
	}
}
