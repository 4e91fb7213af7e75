package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

/** Follows or stops following the pane's competition off the main thread, then reads its state again. */
final class JerseyKey extends AsyncTask<Void, Void, Void> {

	private final CompetitionDetailsMainFragment fragment;
	private final boolean follow;

	JerseyKey(CompetitionDetailsMainFragment fragment, boolean follow) {
		this.fragment = fragment;
		this.follow = follow;
	}

	@Override
	protected Void doInBackground(Void... params) {
		fragment.numberTask.getUniqueTournamentService().setFollowed(fragment.competition, follow);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (fragment.isAdded()) {
			new NumberLoadTask(fragment).execute();
		}
	}
}
