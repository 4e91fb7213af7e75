/*
 * Turns the repository's stored matches into one ordered list of team-and-match holders, and
 * forwards team edits and refresh requests to HomeRepository. Each repository delivery is mapped
 * through buildHolders off the main thread, and the result is posted on the LiveData returned by
 * getMatches. The inherited timer calls recurringEvent, which refreshes match ids. Adding,
 * removing and moving a team also recompute the empty flag from the team count.
 */
package se.velrivik.livescore.activities.home;

import android.os.AsyncTask;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;

public class HomeMatchListViewModel extends RecurringEventViewModel {

    /**
     * True when no team is followed. It is recomputed only on construction and after the team
     * edits below, not when teams change elsewhere.
     */
    private boolean empty;
    private HomeRepository repository;
    private final LiveData<Collection<ObjectMatchHolder>> matches;
    /**
     * -1 while shown; otherwise the time in milliseconds of the latest setHidden(true) call.
     */
    private long hiddenSince = -1;
    private boolean hidden = false;

    /**
     * Private, so instances come only from Factory.
     */
    private HomeMatchListViewModel(HomeRepository repository) {
        this.repository = repository;
        matches = mapLiveData(this.repository.getMatches(), new Function<Collection<MatchHolder>, Collection<ObjectMatchHolder>>() {
            @Override
            public Collection<ObjectMatchHolder> apply(Collection<MatchHolder> input) {
                return buildHolders(input);
            }
        });

        updateEmpty();
    }

    LiveData<Collection<ObjectMatchHolder>> getMatches() {
        return matches;
    }

    void removeTeam(Team team) {
        repository.removeTeam(team);
        updateEmpty();
    }

    void addTeam(Team team) {
        repository.addTeam(team);
        updateEmpty();
    }

    void refreshMatches() {
        repository.refreshMatchIds();
    }

    boolean isEmpty() {
        return empty;
    }

    boolean isHidden() {
        return hidden;
    }

    long getHiddenSince() {
        return hiddenSince;
    }

    @Override
    public void recurringEvent() {
        refreshMatches();
    }

    void setHidden(boolean hidden) {
        if(hidden) {
            this.hidden = true;
            hiddenSince = System.currentTimeMillis();
        } else {
            this.hidden = false;
            hiddenSince = -1;
        }
    }

    /**
     * For each followed team in sorted order, adds one holder per match the team plays at home or
     * away, or one placeholder with a null match when it has none. A match between two followed
     * teams appears twice, once under each team. A null input gives an empty list.
     */
    private Collection<ObjectMatchHolder> buildHolders(Collection<MatchHolder> matches) {
        List<ObjectMatchHolder> list = new ArrayList<>();
        if (matches != null) {
            for (Team team : repository.getTeams()) {
                boolean matchFound = false;
                for (MatchHolder matchHolder : matches) {
                    Match match = matchHolder.getMatch();
                    if (match.getHomeTeam().getId() == team.getId() || match.getAwayTeam().getId() == team.getId()) {
                        ObjectMatchHolder objectMatchHolder = new ObjectMatchHolder(team, matchHolder);
                        list.add(objectMatchHolder);
                        matchFound = true;
                    }
                }
                if (!matchFound) {
                    ObjectMatchHolder objectMatchHolder = new ObjectMatchHolder(team, new MatchHolder(null, 0));
                    list.add(objectMatchHolder);
                }
            }
            // Holders with a match sort before those without. Two holders of the same team sort by
            // kickoff, earliest first. Holders of different teams keep their followed-team order.
            final Map<ObjectMatchHolder, Integer> originalIndex = new IdentityHashMap<>();
            // Identity keys give each holder its own position even when two holders are equal
            // under ObjectMatchHolder.equals.
            for (int i = 0; i < list.size(); i++) {
                originalIndex.put(list.get(i), i);
            }
            // Example: teams A then B, with A playing at 18:00 and 15:00 and B with no match. [A
            // 18:00, A 15:00, B] sorts to [A 15:00, A 18:00, B].
            Collections.sort(list, new Comparator<ObjectMatchHolder>() {
                @Override
                public int compare(ObjectMatchHolder m1, ObjectMatchHolder m2) {
                    boolean hasMatch1 = m1.getMatch() != null;
                    boolean hasMatch2 = m2.getMatch() != null;
                    if (hasMatch1 && !hasMatch2) {
                        return -1;
                    } else if (!hasMatch1 && hasMatch2) {
                        return 1;
                    } else if (m1.getIdObject().equals(m2.getIdObject())) {
                        return m1.getMatch().getKickoffAt().compareTo(m2.getMatch().getKickoffAt());
                    } else {
                        return originalIndex.get(m1).compareTo(originalIndex.get(m2));
                    }
                }
            });
        }
        return list;
    }

    private void updateEmpty() {
        empty = repository.getTeamCount() == 0;
    }

    /**
     * newPosition is 1-based and runs from 1 to the team count. Example: ids [10, 20, 30] with 30
     * moved to position 1: removing it gives [10, 20], and inserting at index 0 gives [30, 10,
     * 20].
     */
    public void moveTeam(Team team, int newPosition) {

        Collection<Team> collection = repository.getTeams();
        ArrayList<Long> idList = new ArrayList<>();

        for(Team team1 : collection) {
            idList.add(team1.getId());
        }

        // The cast to Long selects remove(Object), which removes the id itself and not the element
        // at that index.
        idList.remove((Long) team.getId());
        idList.add(newPosition-1, team.getId());

        repository.saveTeamOrder(idList);

        updateEmpty();
    }

    void saveTeamOrder(ArrayList<Long> teamIds) {
        repository.saveTeamOrder(teamIds);
    }

    /**
     * Returns a HomeMatchListViewModel whatever class is requested; the cast is unchecked.
     */
    static public class Factory implements ViewModelProvider.Factory {

        private HomeRepository repository;

        public Factory(HomeRepository repository) {
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new HomeMatchListViewModel(repository);
        }
    }

    // Maps each value of the source on a background thread and posts the result
    private <X, Y> LiveData<Y> mapLiveData(final LiveData<X> liveData, final Function<X, Y> function) {
        // MediatorLiveData observes the source only while it has active observers of its own.
        final MediatorLiveData<Y> mapped = new MediatorLiveData<>();

        mapped.addSource(liveData, new Observer<X>() {
            @Override public void onChanged(final X x) {
                // AsyncTask.execute runs the mapping off the main thread. postValue hands the
                // result back to the main thread, and if several posts arrive before it runs, only
                // the last one is delivered.
                AsyncTask.execute(new Runnable() {
                    @Override public void run() {
                        mapped.postValue(function.apply(x));
                    }
                });
            }
        });

        return mapped;
    }
}
