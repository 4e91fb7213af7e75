package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The search bar's close button. */
final class TeamCloseListener implements View.OnClickListener {

	private final FollowTeamsActivity activity;

	TeamCloseListener(FollowTeamsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideSearch();
	}
}
