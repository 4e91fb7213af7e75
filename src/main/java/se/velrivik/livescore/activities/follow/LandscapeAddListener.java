package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The add button: the add-team screen. */
final class LandscapeAddListener implements View.OnClickListener {

	private final FollowTeamsActivityLandscape activity;

	LandscapeAddListener(FollowTeamsActivityLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAddTeam();
	}
}
