package se.velrivik.livescore.activities.follow;

import android.view.View;

/** A button of a followed list screen: runs the screen's action for it. */
class FollowListButton implements View.OnClickListener {

	private final Runnable action;

	FollowListButton(Runnable action) {
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		action.run();
	}
}
