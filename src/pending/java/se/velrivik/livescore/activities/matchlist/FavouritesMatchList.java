/*
 * Lists favourite matches per day. Besides the favourites sort order, loadDay passes two extra
 * orderings to the match service: one for favourite teams and one for favourite competitions, both
 * read from shared preferences. A change to TIME is applied in memory: the loaded lists are
 * filtered and re-sorted with tie-breaks. A change to PRIORITY asks the activity to reload
 * instead. Any other order is only saved. The upcoming day uses the shared base loader.
 */
package se.velrivik.livescore.activities.matchlist;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.SettingsHelper.SortOrder;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.MainActivity.MatchListDay;
import se.velrivik.livescore.activities.follow.FavoriteFollowObjectsActivity;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Match;

public class FavouritesMatchList extends MatchListFilter {

    public FavouritesMatchList(MainActivity ac) {
        super(ac);
    }

    @Override
    public void loadDay(MainActivity.MatchListDay day, boolean performUpdate) {
        if (day == MainActivity.MatchListDay.UPCOMING) {
            loadUpcoming();
        } else {
            Collection<ObjectAndCountHolder<Match>> matches = activity.getForzaApplication().getMatchService().getFavouriteMatches(day.getDate(), getSortOrder(activity.getForzaApplication()),readPrimarySortOrder(activity.getForzaApplication().getSettings()),readSecondarySortOrder(activity.getForzaApplication().getSettings()));
            activity.setMatchesForDay(day, matches);
            activity.refreshDay(day);
        }
    }

    @Override
    public SortOrder getSortOrder(ForzaApplication app) {
        return SettingsHelper.getFavouritesSortOrder(app);
    }

    /**
     * The team ordering is passed as the primary order and the competition ordering as the
     * secondary one.
     */
    private FavoriteFollowObjectsActivity.FavoriteSortOrder readPrimarySortOrder(SharedPreferences prefs) {
        return SettingsHelper.getFavoriteTeamsSortOrder(prefs);
    }

    private FavoriteFollowObjectsActivity.FavoriteSortOrder readSecondarySortOrder(SharedPreferences prefs) {
        return SettingsHelper.getFavoriteCompetitionsSortOrder(prefs);

    }


    @Override
    public void applySortOrder(ForzaApplication app, SettingsHelper.SortOrder sortOrder) {
        SettingsHelper.setFavouritesSortOrder(app, sortOrder);

        if (sortOrder == SortOrder.TIME) {
            Comparator<ObjectAndCountHolder<Match>> c = new Comparator<ObjectAndCountHolder<Match>>() {

                @Override
                public int compare(ObjectAndCountHolder<Match> object1, ObjectAndCountHolder<Match> object2) {
                    // There are no null checks here, so every kept entry must have a match and a
                    // kickoff time. Ties are broken by tournament id, with a missing tournament
                    // counted as 0, and then by match id. For example, at equal kickoff an entry
                    // with no tournament (0) sorts before one in tournament 12.
                    int result = object1.getObject().getKickoffAt().compareTo(object2.getObject().getKickoffAt());
                    if (result == 0) {
                        Long oo1 = object1.getObject().getUniqueTournament() != null ? object1.getObject().getUniqueTournament().getId() : 0L;
                        Long oo2 = object2.getObject().getUniqueTournament() != null ? object2.getObject().getUniqueTournament().getId() : 0L;
                        if (oo1.equals(oo2)) {
                            result = ((Long) object1.getObject().getId()).compareTo(object2.getObject().getId());
                        } else {
                            result = oo1.compareTo(oo2);
                        }
                    }
                    return result;
                }
            };
            for (MatchListDay day : MatchListDay.values()) {
                Collection<ObjectAndCountHolder<Match>> matches_ = activity.getMatchesForDay(day);
                if (matches_ != null && matches_.size() > 0) {
                    // The new list is sized for the whole day, but it keeps only entries whose
                    // match id is above zero. Others drop out of the day's list until it is loaded
                    // again.
                    ArrayList<ObjectAndCountHolder<Match>> newList = new ArrayList<ObjectAndCountHolder<Match>>(matches_.size());
                    for (ObjectAndCountHolder<Match> wme : matches_) {
                        if (wme.getObject().getId() > 0) {
                            newList.add(wme);
                        }
                    }
                    Collections.sort(newList, c);
                    activity.setMatchesForDay(day, newList);
                    activity.refreshDay(day);
                }
            }
        } else if (sortOrder == SortOrder.PRIORITY) {
            // PRIORITY does not sort locally. It leaves the ordering to a full reload through the
            // activity.
            activity.reloadMatches(true);
        }
    }
}
