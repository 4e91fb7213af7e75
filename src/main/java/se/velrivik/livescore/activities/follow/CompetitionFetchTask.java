package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

/** The competition pane's fetch from the server, off the main thread: fixtures (then shown from the store), tables and top scorers, each tab told as its data comes. */
final class CompetitionFetchTask extends AsyncTask<Void, Void, Void> {

	private final CompetitionDetailsMainFragment fragment;

	CompetitionFetchTask(CompetitionDetailsMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... params) {
		fragment.fetchRemoteFixtures();
		fragment.loadFixturesFromDb();
		fragment.fetchTables();
		fragment.fetchTopScorers();
		return null;
	}
}
