package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The add button: the add-team screen. */
final class TeamAddListener implements View.OnClickListener {

	private final FollowTeamsActivity activity;

	TeamAddListener(FollowTeamsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAddTeam();
	}
}
