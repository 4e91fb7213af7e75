/*
 * Loads the followed-team matches for a given day, sorted by the user's saved "my teams" order,
 * and stores them in the activity under that day. Each fetch also replaces the cached list of
 * followed teams, sorted by priority, that getFollowedTeams returns. Current scores are updated
 * only for TODAY when requested. Changing the sort order saves it and asks the activity to refresh
 * its lists.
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
import se.velrivik.livescore.model.remote.Team;

public class MyTeamsMatchList extends MatchListFilter {

	/**
	 * Empty until the first fetch, then replaced on every fetch.
	 */
	private Collection<Team> followedTeams = new ArrayList<Team>();

	public MyTeamsMatchList(final MainActivity activity) {
		super(activity);
		titleResource = R.string.myTeams;
	}

	@Override
	public void fetchFromDbAndNotify(final MainActivity.MatchListDay matchListDay, final boolean updateScores) {
		final Collection<ObjectAndCountHolder<Match>> objectAndCountHolders = activity.getForzaApplication().getMatchService()
				.getMyTeamsMatchesAndSubscriptionCountForDate(matchListDay.getDate(), getSortOrder(activity.getForzaApplication().getSettings()));
		followedTeams = activity.getForzaApplication().getTeamService().getFollowedTeamsSortedByPriority();

		activity.putMatchesForDay(matchListDay, objectAndCountHolders);
		// Scores are taken only from today's matches, and only when updateScores is set.
		if (matchListDay == MainActivity.MatchListDay.TODAY && updateScores) {
			activity.setCurrentScores(objectAndCountHolders);
		}
		activity.notifyChange(matchListDay);
	}

	public Collection<Team> getFollowedTeams() {
		return followedTeams;
	}

	@Override
	public SettingsHelper.SortOrder getSortOrder(SharedPreferences preferences) {
		return SettingsHelper.getSortorderMyTeams(preferences);
	}

	@Override
	public void setSortOrder(SharedPreferences preferences, SettingsHelper.SortOrder sortOrder) {
		SettingsHelper.setSortorderMyTeams(preferences, sortOrder);
		activity.refreshLists();
	}
	

}
