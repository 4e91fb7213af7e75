package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.adapters.TeamAdapter;
import se.velrivik.livescore.model.remote.Team;

/** Either form of the followed teams list: what its rows' buttons ask of it. */
interface FollowTeamsScreen extends FollowListScreen<TeamAdapter> {

	void openNotifications(Team team);

	void followTeam(Team team);

	void unfollowTeam(Team team);
}
