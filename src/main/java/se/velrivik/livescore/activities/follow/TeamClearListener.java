package se.velrivik.livescore.activities.follow;

/** The search bar's clear button empties the query. */
final class TeamClearListener extends FollowListButton {

	TeamClearListener(FollowTeamsActivity activity) {
		super(() -> activity.searchInput.setText(""));
	}
}
