package se.velrivik.livescore.activities.follow;

/** The search button opens the search bar. */
final class CompetitionsSearchButtonListener extends FollowListButton {

	CompetitionsSearchButtonListener(FollowCompetitionsActivity activity) {
		super(activity::openSearch);
	}
}
