package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The search bar's clear button empties the query. */
final class LandscapeClearListener implements View.OnClickListener {

	private final FollowTeamsActivityLandscape activity;

	LandscapeClearListener(FollowTeamsActivityLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
	}
}
