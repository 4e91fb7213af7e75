package se.velrivik.livescore.activities;

import android.view.View;

/** The landscape screen's end of the follow options' collapse (as the portrait screen's). */
class CollapseFollowOptionsRunnable extends HideFollowOptionsRunnable {

	CollapseFollowOptionsRunnable(MoreActivityLandscape activity, View followOptions) {
		super(activity, followOptions);
	}
}
