package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.adapters.TeamAdapter;
import se.velrivik.livescore.model.remote.Team;

/** A row's buttons: its notifications screen, or the team followed or no longer followed; either screen form. */
class TeamAdapterCallback implements TeamAdapter.Callback {

	private final FollowTeamsScreen activity;

	TeamAdapterCallback(FollowTeamsScreen activity) {
		this.activity = activity;
	}

	@Override
	public void onNotificationsClick(Team team) {
		activity.openNotifications(team);
	}

	@Override
	public void onFollowChanged(Team team, boolean follow) {
		if (follow) {
			activity.followTeam(team);
		} else {
			activity.unfollowTeam(team);
		}
	}
}
