/*
 * Posted as a step of the follow options' expansion, it undoes HideFollowOptionsRunnable's GONE so
 * the options take layout space again.
 */
package se.velrivik.livescore.activities;

import android.app.Activity;
import android.view.View;

/** Shows the follow options while they expand. */
class ShowFollowOptionsRunnable implements Runnable {

	private final View followOptions;

	ShowFollowOptionsRunnable(Activity activity, View followOptions) {
		this.followOptions = followOptions;
	}

	@Override
	public void run() {
		followOptions.setVisibility(View.VISIBLE);
	}
}
