package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

/** The pane's full load off the main thread: the team's info, fixtures (fetched again), tables and squad, each tab told as its data comes. */
final class RefreshTeamTask extends AsyncTask<Void, Void, Void> {

	private final TeamDetailsMainFragment fragment;

	RefreshTeamTask(TeamDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... params) {
		fragment.loadInfo();
		fragment.invalidateFixtures();
		fragment.loadFixtures();
		fragment.loadTable();
		fragment.loadSquad();
		return null;
	}
}
