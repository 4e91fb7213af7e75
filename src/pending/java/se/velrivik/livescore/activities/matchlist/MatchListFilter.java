/*
 * Base for the match-list variants tied to the main activity. Each subclass supplies how its sort
 * order is read and applied and how one day is loaded. The upcoming list is loaded the same way
 * for all of them.
 */
package se.velrivik.livescore.activities.matchlist;

import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Match;

public abstract class MatchListFilter {
    protected MainActivity activity;

    public MatchListFilter(MainActivity ac) {
        activity = ac;
    }

    public abstract SettingsHelper.SortOrder getSortOrder(ForzaApplication app);
    public abstract void applySortOrder(ForzaApplication app, SettingsHelper.SortOrder sortOrder);
    public abstract void loadDay(MainActivity.MatchListDay day, boolean performUpdate);

    protected void loadUpcoming() {
        // Upcoming matches are fetched with no date or sort order. They are stored before the
        // refresh so the refresh shows the new data.
        Collection<ObjectAndCountHolder<Match>> matches = activity.getForzaApplication().getMatchService().getUpcomingMatches();
        activity.setMatchesForDay(MainActivity.MatchListDay.UPCOMING, matches);
        activity.refreshDay(MainActivity.MatchListDay.UPCOMING);
    }

}
