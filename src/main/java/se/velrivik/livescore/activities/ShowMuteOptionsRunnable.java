package se.velrivik.livescore.activities;

import android.view.View;

/** Run by MatchListActivity.toggleMuteOptions: the expanding mute options are shown. */
class ShowMuteOptionsRunnable extends ViewVisibilityRunnable {

	ShowMuteOptionsRunnable(MatchListActivity activity, View view) {
		super(view, true);
	}
}
