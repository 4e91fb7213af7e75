package se.velrivik.livescore.activities.follow;

/** The search bar's clear button empties the query. */
final class CompetitionClearListener extends FollowListButton {

	CompetitionClearListener(FollowCompetitionsActivityLandscape activity) {
		super(() -> activity.searchInput.setText(""));
	}
}
