package se.velrivik.livescore.activities;

import android.view.View;

/** Run by MatchListActivity.toggleMuteOptions: the collapsed mute options are gone. */
class HideMuteOptionsRunnable extends ViewVisibilityRunnable {

	HideMuteOptionsRunnable(MatchListActivity activity, View view) {
		super(view, false);
	}
}
