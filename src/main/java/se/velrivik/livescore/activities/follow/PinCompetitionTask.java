package se.velrivik.livescore.activities.follow;

import android.os.AsyncTask;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.adapters.CompetitionAdapter;
import se.velrivik.livescore.model.remote.UniqueTournament;

/**
 * Stores the pin the adapter has just turned on the tapped row (its competition pinned or no longer) off the main
 * thread, then filters the list again; either form of the followed competitions list.
 */
class PinCompetitionTask extends AsyncTask<Void, Void, Void> {

	private final FollowListScreen<CompetitionAdapter> screen;
	private final UniqueTournament competition;
	private final boolean pinned;

	PinCompetitionTask(FollowListScreen<CompetitionAdapter> screen, int position) {
		this.screen = screen;
		this.competition = (UniqueTournament) screen.adapter().getItem(position);
		this.pinned = screen.adapter().isPinned(competition);
	}

	@Override
	protected Void doInBackground(Void... params) {
		((ForzaApplication) screen.getApplication()).getUniqueTournamentService().setPinned(competition.getId(), pinned);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		screen.adapter().getFilter().filter(screen.searchInput().getText());
	}
}
