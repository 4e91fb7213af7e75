package se.velrivik.livescore.activities.follow;

/** The search bar's close button. */
final class CompetitionCloseListener extends FollowListButton {

	CompetitionCloseListener(FollowCompetitionsActivityLandscape activity) {
		super(activity::hideSearch);
	}
}
