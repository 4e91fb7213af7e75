package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The search button opens the search bar. */
final class TeamSearchListener implements View.OnClickListener {

	private final FollowTeamsActivity activity;

	TeamSearchListener(FollowTeamsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSearch();
	}
}
