package se.velrivik.livescore.activities.follow;

/** The search bar's close button. */
final class LandscapeCloseListener extends FollowListButton {

	LandscapeCloseListener(FollowTeamsActivityLandscape activity) {
		super(activity::hideSearch);
	}
}
