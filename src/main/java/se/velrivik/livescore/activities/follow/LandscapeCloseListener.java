package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The search bar's close button. */
final class LandscapeCloseListener implements View.OnClickListener {

	private final FollowTeamsActivityLandscape activity;

	LandscapeCloseListener(FollowTeamsActivityLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideSearch();
	}
}
