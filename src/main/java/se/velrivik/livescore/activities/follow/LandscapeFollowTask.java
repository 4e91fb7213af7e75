package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.model.remote.Team;

/** The landscape form: adds the team to the followed teams, then filters the list again. */
final class LandscapeFollowTask extends FollowTeamTask {

	LandscapeFollowTask(FollowTeamsScreen screen, Team team) {
		super(screen, team, false);
	}
}
