package se.velrivik.livescore.activities.follow;

import android.view.View;

/** A button that runs its screen's action for it (the followed list screens', the tablet day list's). */
public class FollowListButton implements View.OnClickListener {

	private final Runnable action;

	public FollowListButton(Runnable action) {
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		action.run();
	}
}
