package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.model.remote.Team;

/** Removes the team from the followed teams off the main thread, then filters the list again. */
final class UnfollowTeamTask extends FollowTeamTask {

	UnfollowTeamTask(FollowTeamsScreen screen, Team team) {
		super(screen, team, true);
	}
}
