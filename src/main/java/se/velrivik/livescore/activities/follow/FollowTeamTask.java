package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.service.TeamService;

/**
 * Adds the team to the followed teams off the main thread (or removes it, as UnfollowTeamTask), then filters the
 * list again; either screen form.
 */
class FollowTeamTask extends AsyncTask<Void, Void, Void> {

	private final FollowTeamsScreen screen;
	private final se.velrivik.livescore.model.remote.Team team;
	private final boolean remove;

	FollowTeamTask(FollowTeamsScreen screen, se.velrivik.livescore.model.remote.Team team) {
		this(screen, team, false);
	}

	FollowTeamTask(FollowTeamsScreen screen, se.velrivik.livescore.model.remote.Team team, boolean remove) {
		this.screen = screen;
		this.team = team;
		this.remove = remove;
	}

	@Override
	protected Void doInBackground(Void... params) {
		TeamService service = ((ForzaApplication) screen.getApplication()).getTeamService();
		service.setTeamFollowed(service.toStoredTeam(team), remove);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		screen.adapter().getFilter().filter(screen.searchInput().getText());
	}
}
