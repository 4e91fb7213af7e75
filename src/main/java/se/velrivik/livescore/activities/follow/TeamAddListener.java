package se.velrivik.livescore.activities.follow;

/** The add button: the add-team screen. */
final class TeamAddListener extends FollowListButton {

	TeamAddListener(FollowTeamsActivity activity) {
		super(activity::openAddTeam);
	}
}
