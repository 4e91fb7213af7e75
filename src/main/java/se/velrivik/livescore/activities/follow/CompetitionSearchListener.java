package se.velrivik.livescore.activities.follow;

/** The search button opens the search bar. */
final class CompetitionSearchListener extends FollowListButton {

	CompetitionSearchListener(FollowCompetitionsActivityLandscape activity) {
		super(activity::showSearch);
	}
}
