package se.velrivik.livescore.activities.follow;

/** The search button opens the search bar. */
final class LandscapeSearchListener extends FollowListButton {

	LandscapeSearchListener(FollowTeamsActivityLandscape activity) {
		super(activity::showSearch);
	}
}
