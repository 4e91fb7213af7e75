package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The search button opens the search bar. */
final class LandscapeSearchListener implements View.OnClickListener {

	private final FollowTeamsActivityLandscape activity;

	LandscapeSearchListener(FollowTeamsActivityLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSearch();
	}
}
