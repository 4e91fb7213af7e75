package se.velrivik.livescore.activities.follow;

/** The add button: the add-team screen. */
final class LandscapeAddListener extends FollowListButton {

	LandscapeAddListener(FollowTeamsActivityLandscape activity) {
		super(activity::openAddTeam);
	}
}
