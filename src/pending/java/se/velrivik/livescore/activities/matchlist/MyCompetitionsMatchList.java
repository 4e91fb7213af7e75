/*
 * Loads the followed-competition matches for a given day, sorted by the user's saved "my leagues"
 * order, and stores them in the activity under that day. Each fetch also replaces the cached list
 * of followed tournaments that getFollowedTournaments returns. Current scores come only from
 * today's matches, and only when the caller asks for them. Changing the sort order saves it and
 * asks the activity to refresh its lists.
 */
package se.velrivik.livescore.activities.matchlist;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.UniqueTournament;

public class MyCompetitionsMatchList extends MatchListFilter {

	/**
	 * Empty until the first fetch, then replaced with the service's result on every fetch.
	 */
	private Collection<UniqueTournament> followedTournaments = new ArrayList<UniqueTournament>();

	public MyCompetitionsMatchList(final MainActivity activity) {
		super(activity);
		titleResource = R.string.myCompetitions;
	}

	@Override
	public void fetchFromDbAndNotify(final MainActivity.MatchListDay matchListDay, final boolean updateScores) {
		final Collection<ObjectAndCountHolder<Match>> objectAndCountHolders = activity.getForzaApplication().getMatchService()
				.getMyCompetitionsMatchesAndSubscriptionCountForDate(matchListDay.getDate(), getSortOrder(activity.getForzaApplication().getSettings()));
		followedTournaments = activity.getForzaApplication().getUniqueTournamentService().getFollowedTournaments();
		activity.putMatchesForDay(matchListDay, objectAndCountHolders);
		// Only today's list feeds current scores, so loading other days with updateScores set
		// leaves the scores unchanged.
		if (matchListDay == MainActivity.MatchListDay.TODAY && updateScores) {
			activity.setCurrentScores(objectAndCountHolders);
		}
		activity.notifyChange(matchListDay);
	}

	public Collection<UniqueTournament> getFollowedTournaments() {
		return followedTournaments;
	}

	@Override
	public SettingsHelper.SortOrder getSortOrder(SharedPreferences preferences) {
		return SettingsHelper.getSortorderMyLeagues(preferences);
	}

	@Override
	public void setSortOrder(SharedPreferences preferences, SettingsHelper.SortOrder sortOrder) {
		SettingsHelper.setSortorderMyLeagues(preferences, sortOrder);
		activity.refreshLists();
	}

}
