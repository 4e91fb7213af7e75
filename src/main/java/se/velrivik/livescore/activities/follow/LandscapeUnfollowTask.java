package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.service.TeamService;

/** Removes the team from the followed teams off the main thread, then filters the list again. */
final class LandscapeUnfollowTask extends AsyncTask<Void, Void, Void> {

	private final FollowTeamsActivityLandscape activity;
	private final se.velrivik.livescore.model.remote.Team team;

	LandscapeUnfollowTask(FollowTeamsActivityLandscape activity, se.velrivik.livescore.model.remote.Team team) {
		this.activity = activity;
		this.team = team;
	}

	@Override
	protected Void doInBackground(Void... params) {
		TeamService service = ((ForzaApplication) activity.getApplication()).getTeamService();
		service.setTeamFollowed(service.toStoredTeam(team), true);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.adapter.getFilter().filter(activity.searchInput.getText());
	}
}
