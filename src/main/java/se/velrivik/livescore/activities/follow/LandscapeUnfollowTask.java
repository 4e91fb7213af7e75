package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.model.remote.Team;

/** The landscape form: removes the team from the followed teams, then filters the list again. */
final class LandscapeUnfollowTask extends FollowTeamTask {

	LandscapeUnfollowTask(FollowTeamsScreen screen, Team team) {
		super(screen, team, true);
	}
}
