package se.velrivik.livescore.activities.follow;

import android.view.View;

/** The search bar's clear button empties the query. */
final class TeamClearListener implements View.OnClickListener {

	private final FollowTeamsActivity activity;

	TeamClearListener(FollowTeamsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
	}
}
