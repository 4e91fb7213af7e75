package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import se.velrivik.livescore.service.TeamService;

/** Follows or stops following the pane's team off the main thread, then reads its follow state again. */
final class SetFollowingTask extends AsyncTask<Void, Void, Void> {

	private final TeamDetailsMainFragment fragment;
	private final boolean following;

	SetFollowingTask(TeamDetailsMainFragment fragment, boolean following) {
		this.fragment = fragment;
		this.following = following;
	}

	@Override
	protected Void doInBackground(Void... params) {
		TeamService service = fragment.numberTask.getTeamService();
		if (following) {
			service.followTeam(service.toStoredTeam(fragment.team));
		} else {
			service.unfollowTeam(service.toStoredTeam(fragment.team));
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (fragment.isAdded()) {
			fragment.fetchTeam();
		}
	}
}
