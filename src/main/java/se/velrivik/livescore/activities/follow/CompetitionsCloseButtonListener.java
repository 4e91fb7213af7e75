package se.velrivik.livescore.activities.follow;

/** The search bar's close button. */
final class CompetitionsCloseButtonListener extends FollowListButton {

	CompetitionsCloseButtonListener(FollowCompetitionsActivity activity) {
		super(activity::closeSearch);
	}
}
