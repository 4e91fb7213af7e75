package se.velrivik.livescore.activities;

import android.view.View;

/** Gap, written from its caller (MatchListActivity.toggleMuteOptions): the expanding mute options are shown. */
class ShowMuteOptionsRunnable extends ViewVisibilityRunnable {

	ShowMuteOptionsRunnable(MatchListActivity activity, View view) {
		super(view, true);
	}
}
