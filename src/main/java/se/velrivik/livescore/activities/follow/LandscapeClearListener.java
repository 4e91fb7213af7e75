package se.velrivik.livescore.activities.follow;

/** The search bar's clear button empties the query. */
final class LandscapeClearListener extends FollowListButton {

	LandscapeClearListener(FollowTeamsActivityLandscape activity) {
		super(() -> activity.searchInput.setText(""));
	}
}
