package se.velrivik.livescore.activities;

import android.view.View;

/** Gap, written from its caller (MatchListActivity.toggleMuteOptions): the expanding mute options are shown. */
class ShowMuteOptionsRunnable implements Runnable {

	private final MatchListActivity activity;
	private final View muteOptions;

	ShowMuteOptionsRunnable(MatchListActivity activity, View muteOptions) {
		this.activity = activity;
		this.muteOptions = muteOptions;
	}

	@Override
	public void run() {
		muteOptions.setVisibility(View.VISIBLE);
	}
}
