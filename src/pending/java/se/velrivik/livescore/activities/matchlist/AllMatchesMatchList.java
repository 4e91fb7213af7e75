/*
 * Lists every match of each day by reading the match service with the stored all-matches sort
 * order. It stores the result on the activity and refreshes that day. The upcoming day goes
 * through the shared base loader instead. When the order changes, applySortOrder saves it and
 * re-sorts the lists already held by the activity in memory, without fetching again. The
 * performUpdate flag is not read here.
 */
package se.velrivik.livescore.activities.matchlist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.SettingsHelper;
import se.velrivik.livescore.SettingsHelper.SortOrder;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.MainActivity.MatchListDay;
import se.velrivik.livescore.model.holder.ObjectAndCountHolder;
import se.velrivik.livescore.model.remote.Match;

public class AllMatchesMatchList extends MatchListFilter {

    public AllMatchesMatchList(MainActivity ac) {
        super(ac);
    }

    @Override
    public void loadDay(MainActivity.MatchListDay day, boolean performUpdate) {
        if (day == MainActivity.MatchListDay.UPCOMING) {
            loadUpcoming();
        } else {
            Collection<ObjectAndCountHolder<Match>> matches = activity.getForzaApplication().getMatchService().getAllMatches(day.getDate(), getSortOrder(activity.getForzaApplication()));
            activity.setMatchesForDay(day, matches);
            activity.refreshDay(day);
        }
    }

    @Override
    public SettingsHelper.SortOrder getSortOrder(ForzaApplication app) {
        return SettingsHelper.getAllMatchesSortOrder(app.getSettings());
    }

    @Override
    public void applySortOrder(ForzaApplication app, SortOrder sortOrder) {
        // The order is saved before any sorting, so later loadDay calls fetch with it even when no
        // comparator below matches.
        SettingsHelper.setAllMatchesSortOrder(app, sortOrder);
        Comparator<ObjectAndCountHolder<Match>> c = null;
        if (sortOrder == SortOrder.PRIORITY) {
            c = new Comparator<ObjectAndCountHolder<Match>>() {

                @Override
                public int compare(ObjectAndCountHolder<Match> object1, ObjectAndCountHolder<Match> object2) {
                    // Entries with a tournament come before those without, and two entries without
                    // one tie at 0. Otherwise the lower world rank comes first: ranks 3 and 7 give
                    // -1, so rank 3 sorts ahead.
                    boolean o1HasTournament = object1 != null && object1.getObject() != null && object1.getObject().getUniqueTournament() != null;
                    boolean o2HasTournament = object2 != null && object2.getObject() != null && object2.getObject().getUniqueTournament() != null;
                    return !o1HasTournament && o2HasTournament ? 1 : o1HasTournament && !o2HasTournament ? -1 :
                            !o1HasTournament && !o2HasTournament ? 0 :
                                    object1.getObject().getUniqueTournament().getWorldRank() > object2.getObject().getUniqueTournament().getWorldRank() ? 1 :
                                            object1.getObject().getUniqueTournament().getWorldRank() < object2.getObject().getUniqueTournament().getWorldRank() ? -1 : 0;
                }
            };
        } else if (sortOrder == SortOrder.TIME) {
            c = new Comparator<ObjectAndCountHolder<Match>>() {

                @Override
                public int compare(ObjectAndCountHolder<Match> object1, ObjectAndCountHolder<Match> object2) {
                    // Entries lacking a kickoff time sort last. The rest follow the kickoff
                    // values' own compareTo, which gives chronological order when those values are
                    // dates.
                    boolean o1HasKickoffAt = object1 != null && object1.getObject() != null && object1.getObject().getKickoffAt() != null;
                    boolean o2HasKickoffAt = object2 != null && object2.getObject() != null && object2.getObject().getKickoffAt() != null;
                    return !o1HasKickoffAt && o2HasKickoffAt ? 1 : o1HasKickoffAt && !o2HasKickoffAt ? -1 :
                            !o1HasKickoffAt && !o2HasKickoffAt ? 0 :
                                    object1.getObject().getKickoffAt().compareTo(object2.getObject().getKickoffAt());
                }
            };
        }
        // For any sort order other than PRIORITY or TIME, c stays null, so only the setting
        // changes and the loaded lists keep their current order.
        if (c != null) {
            for (MatchListDay day : MatchListDay.values()) {
                Collection<ObjectAndCountHolder<Match>> matches_ = activity.getMatchesForDay(day);
                // Null or empty days are skipped and keep their state without a refresh.
                if (matches_ != null && matches_.size() > 0) {
                    // Collections.sort needs a List, but the activity may hold any Collection. The
                    // sorted copy replaces the day's stored collection.
                    ArrayList<ObjectAndCountHolder<Match>> newList = new ArrayList<ObjectAndCountHolder<Match>>(matches_);
                    Collections.sort(newList, c);
                    activity.setMatchesForDay(day, newList);
                    activity.refreshDay(day);
                }
            }
        }
    }
}
