package se.velrivik.livescore.activities;

import android.app.Activity;
import android.view.View;

/** Ends the follow options' collapse: the options leave the layout. */
class HideFollowOptionsRunnable implements Runnable {

	private final View followOptions;

	HideFollowOptionsRunnable(Activity activity, View followOptions) {
		this.followOptions = followOptions;
	}

	@Override
	public void run() {
		followOptions.setVisibility(View.GONE);
	}
}
