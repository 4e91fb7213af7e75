package se.velrivik.livescore.activities.follow;

/** The search bar's clear button empties the query. */
final class CompetitionsClearButtonListener extends FollowListButton {

	CompetitionsClearButtonListener(FollowCompetitionsActivity activity) {
		super(() -> activity.searchInput.setText(""));
	}
}
