/*
 * Process-wide store for the home screen's match list. Team order and stored match ids live in
 * HomeSettings, matches are resolved through MatchService, and the result is pushed to a single
 * LiveData. Network refreshes run on a four-thread pool and store fresh ids. Each reload from
 * stored ids goes through a one-thread executor. getMatches creates the LiveData and must be
 * called before removeTeam, saveTeamOrder or a refresh posts to it.
 */
package se.velrivik.livescore.activities.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicLong;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.service.MatchService;
import se.velrivik.livescore.service.TeamRepository;
import se.velrivik.livescore.settings.HomeSettings;

public class HomeRepository {

    private static HomeRepository instance;
    private MutableLiveData<Collection<MatchHolder>> matchesLiveData;

    private final TeamRepository teamRepository;
    private final MatchService matchService;
    private final HomeSettings homeSettings;
    private static final Object LOCK = new Object();

    /**
     * Up to four refreshes can run at once; refreshGeneration decides which one stores its ids.
     */
    private ScheduledThreadPoolExecutor refreshExecutor = new ScheduledThreadPoolExecutor(4);
    /**
     * A single thread, so reloads from stored ids run one at a time in submission order.
     */
    private ScheduledThreadPoolExecutor dbExecutor = new ScheduledThreadPoolExecutor(1);
    private final AtomicLong refreshGeneration = new AtomicLong();

    private HomeRepository(ForzaApplication application) {
        matchService = application.getMatchService();
        teamRepository = application.getTeamService();
        homeSettings = application.getHomeSettings();
    }

    /**
     * The application is read only on the first call; later calls return the same instance
     * whatever they pass.
     */
    public static synchronized HomeRepository getInstance(ForzaApplication application) {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new HomeRepository(application);
            }
        }
        return instance;
    }

    LiveData<Collection<MatchHolder>> getMatches() {
        // Created once; the first call also starts the initial load from stored ids, and later
        // calls get the same LiveData.
        if (matchesLiveData == null) {
            matchesLiveData = new MutableLiveData<>();
            dbExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    matchesLiveData.postValue(loadMatchesFromDb());
                }
            });
        }

        return matchesLiveData;
    }

    private Collection<MatchHolder> loadMatchesFromDb() {
        Collection<Long> matchIds = homeSettings.getMatchIds();
        ForzaLogger.logDebug("ProfileRepository", "get from DB: " + matchIds);
        return matchService.getMatchHoldersByIds(matchIds);
    }

    int getTeamCount() {
        return teamRepository.getFollowedTeams().size();
    }

    Collection<Team> getTeams() {
        return teamRepository.getSortedFollowedTeams();
    }

    /**
     * Drops the team from settings and reloads from the stored ids without fetching anything new.
     */
    public void removeTeam(Team team) {
        homeSettings.removeFavoriteTeam(team);
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                matchesLiveData.postValue(loadMatchesFromDb());
            }
        });
    }

    void refreshMatchIds() {
        // Each call takes a new, higher number, and a run that no longer holds the latest number
        // when it finishes discards its ids. Example: refreshes 1 and 2 start, and 2 finishes
        // first and stores; when 1 finishes, the latest is 2, so it returns.
        final long generation = refreshGeneration.incrementAndGet();
        refreshExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the refresh pool. Only matches whose getStatus() is true are kept.
                // Only the most recently started refresh stores its ids.
                Collection<Match> matches = matchService.fetchHomeMatches(homeSettings.getFavoriteTeamIds());
                Collection<Long> matchIds = new ArrayList<>();
                for (Match match : matches) {
                    if (match.getStatus()) {
                        matchIds.add(match.getId());
                    }
                }
                // The check and the store happen under one lock, so finishing runs take turns at
                // them.
                synchronized (refreshGeneration) {
                    if (generation != refreshGeneration.get()) {
                        return;
                    }
                    homeSettings.setMatchIds(matchIds);
                }
                matchesLiveData.postValue(loadMatchesFromDb());
            }
        });
    }

    void saveTeamOrder(ArrayList<Long> teamIds) {
        homeSettings.setFavoriteTeamIds(teamIds);
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                matchesLiveData.postValue(loadMatchesFromDb());
            }
        });
    }

    /**
     * Unlike removal, adding a team needs fresh ids from the network, so it starts a refresh.
     */
    public void addTeam(Team team) {
        homeSettings.addFavoriteTeam(team);
        refreshMatchIds();
    }
}
