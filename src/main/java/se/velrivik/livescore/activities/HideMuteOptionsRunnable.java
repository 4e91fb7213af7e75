package se.velrivik.livescore.activities;

import android.view.View;

/** Gap, written from its caller (MatchListActivity.toggleMuteOptions): the collapsed mute options are gone. */
class HideMuteOptionsRunnable extends ViewVisibilityRunnable {

	HideMuteOptionsRunnable(MatchListActivity activity, View view) {
		super(view, false);
	}
}
