/*
 * Stores matches in the local database and serves them as RxJava observables. getMatchesForDate
 * reads calendar matches through MatchService using the current CalendarSettings, and
 * getAllMatches reads every stored holder. The two refresh methods fetch from RemoteService on io
 * threads and pass each response to saveMatches. saveMatches maps MatchRemote objects to Match,
 * writes them in one transaction, and then records the ETag and Last-Modified headers for the
 * request URL. One shared instance, created by getInstance from the application's services, also
 * exposes the show-all-competitions setting as LiveData.
 */
package se.velrivik.livescore.activities.matchlist;

import android.database.sqlite.SQLiteConstraintException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Headers;

import retrofit2.Response;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.analytics.AnalyticsEngine;
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus;
import se.velrivik.livescore.legacy.api.model.entities.Team;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;
import se.velrivik.livescore.legacy.api.model.entities.WinnerType;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Etag;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.retrofit.MatchRemote;
import se.velrivik.livescore.model.retrofit.MatchRemoteKt;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.service.MatchService;
import se.velrivik.livescore.service.MatchServiceExtensionKt;
import se.velrivik.livescore.settings.CalendarSettings;
import se.velrivik.livescore.sql.EtagDao;
import se.velrivik.livescore.sql.MatchDao;

public class MatchRepository {

    private static MatchRepository instance;
    private static final Object lock = new Object();

    private MatchService matchService;
    private MatchDao matchDao;

    private EtagDao etagDao;
    private final RemoteService remoteService;
    private final CalendarSettings calendarSettings;
    private final AnalyticsEngine analyticsEngine;

    /**
     * Mirrors the CalendarSettings flag: the constructor seeds it with setValue, and the setter
     * persists the value before posting it.
     */
    private MutableLiveData<Boolean> showAllCompetitions = new MutableLiveData<>();

    /**
     * Creates the shared repository on the first call; later calls return it and ignore the
     * application argument.
     */
    public static synchronized MatchRepository getInstance(ForzaApplication application) {
        if (instance == null) {
            synchronized (lock) {
                instance = new MatchRepository(application);
            }
        }
        return instance;
    }

    private MatchRepository(ForzaApplication application) {
        matchService = application.getMatchService();
        matchDao = application.getMatchDao();
        calendarSettings = application.getCalendarSettings();
        etagDao = application.getEtagDao();
        remoteService = application.getRemoteService();
        analyticsEngine = application.analyticsEngine();
        // LiveData.setValue must run on the main thread, so the first getInstance call has to
        // happen there.
        showAllCompetitions.setValue(calendarSettings.isShowAllCompetitions());
    }

    private List<MatchHolder> getMatchesFromDb(Date date) {
        List<MatchHolder> result = new ArrayList<>();
        // Copied into a new ArrayList, so callers get a list they can change without touching the
        // service's collection.
        result.addAll(matchService.getCalendarMatches(date, calendarSettings));
        ForzaLogger.log("MatchRepo", "getMatchesFromDB " + date + " size: " + result.size());
        return result;
    }

    public SortOrder getSortOrder() {
        return calendarSettings.getSortOrder();
    }

    private List<MatchHolder> loadAllMatches() {
        return new ArrayList(matchService.getAllMatchHolders());
    }

    public Observable<List<MatchHolder>> getAllMatches() {
        // Cold observable: the load runs on whichever thread subscribes, emits one list and
        // completes. tryOnError drops the error if the subscriber has already disposed.
        return Observable.create((ObservableOnSubscribe<List<MatchHolder>>) e -> {
            try {
                if (!e.isDisposed()) {
                    List<MatchHolder> result = loadAllMatches();
                    e.onNext(result);
                    e.onComplete();
                }
            } catch (Exception exception) {
                e.tryOnError(exception);
            }
        });
    }

    LiveData<Boolean> getShowAllCompetitions() {
        return showAllCompetitions;
    }

    /**
     * postValue may be called from any thread, and observers receive the value later on the main
     * thread; rapid calls can deliver only the last value.
     */
    void setShowAllCompetitions(boolean showAll) {
        ForzaLogger.log("MatchRepo", "toggleShowAllCompetitions to " + showAll);
        calendarSettings.setShowAllCompetitions(showAll);
        showAllCompetitions.postValue(showAll);
    }

    public Observable<List<MatchHolder>> getMatchesForDate(Date date) {
        return Observable.create((ObservableOnSubscribe<List<MatchHolder>>) e -> {
            try {
                if (!e.isDisposed()) {
                    List<MatchHolder> result = getMatchesFromDb(date);
                    e.onNext(result);
                    e.onComplete();
                }
            } catch (Exception exception) {
                e.tryOnError(exception);
            }
        });
    }

    /**
     * Called on an io thread, with onError or onComplete ending each refresh.
     */
    interface CompletionCallback {
        void onError();
        void onComplete();
    }

    /**
     * The callback must be non-null here. If building the request throws IOException, only the
     * stack trace is printed and the callback gets neither call.
     */
    void refreshMatchesForDate(Date date, CompletionCallback callback) {
        try {
            remoteService.getMatchesForDateRetrofit(date)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Collection<MatchRemote>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            ForzaLogger.log("RxJava", "on subscribe " + d);
                        }

                        @Override
                        public void onNext(Response<Collection<MatchRemote>> response) {
                            // The database write runs on the io thread, inside the emission.
                            saveMatches(response, false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ForzaLogger.log("RxJava", "error: " + e);
                            callback.onError();
                        }

                        @Override
                        public void onComplete() {
                            callback.onComplete();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as refreshMatchesForDate, except that a null callback is allowed and simply
     * skipped.
     */
    void refreshUpcomingMatches(CompletionCallback callback) {
        ForzaLogger.log("MatchRepo", "refresh upcoming ");
        remoteService.getUpcomingMatchesRetrofit()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Response<Collection<MatchRemote>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        ForzaLogger.log("RxJava", "on subscribe " + d);
                    }

                    @Override
                    public void onNext(Response<Collection<MatchRemote>> response) {
                        saveMatches(response, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ForzaLogger.log("RxJava", "error: " + e);
                        if(callback != null) {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }

    /**
     * Returns the mapped matches. The list is empty for an unsuccessful response, a missing body
     * or a 304 from the network. It is still returned if the database write fails.
     */
    public Collection<Match> saveMatches(Response<Collection<MatchRemote>> response, boolean onlyFetchUpdatedMediaCounts) {
        Collection<Match> result = Collections.emptyList();

        // If Etag server response returns a 304 on this url, we should not change the database, as we have no new data
        if (response.isSuccessful() && response.body() != null) {
            // networkResponse is null when the reply came from the cache alone, and in that case
            // the body is saved as usual.
            okhttp3.Response httpResponse = response.raw().networkResponse();
            if (httpResponse != null && httpResponse.code() == 304) {
                return result;
            }
            result = new ArrayList<>();
            for (MatchRemote matchRemote : response.body()) {
                result.add(mapToMatch(matchRemote));
            }

            if (onlyFetchUpdatedMediaCounts) {
                // With the flag set, the mapped matches pass through addMediaCountFromDb before
                // they are written.
                result = MatchServiceExtensionKt.addMediaCountFromDb(matchService, result);
            }

            // If saveMatches throws, setTransactionSuccessful is skipped and successfulInsert
            // stays false. endTransaction in finally closes the transaction either way.
            matchDao.beginTransaction();

            boolean successfulInsert = false;
            try {
                matchDao.saveMatches(result);
                matchDao.setTransactionSuccessful();
                successfulInsert = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                matchDao.endTransaction();
            }

            // The ETag is only stored once the matches were saved
            if (successfulInsert) {
                try {
                    saveEtag(response.raw().request().url().toString(), response.headers(), etagDao, analyticsEngine);
                } catch (SQLiteConstraintException exception) {
                    analyticsEngine.track(new NonFatalError(exception));
                }
            }
        }
        return result;
    }

    /**
     * Related entities are created as stubs carrying only their ids, and the other fields are
     * copied or converted one by one.
     */
    private static Match mapToMatch(MatchRemote r) {

        Match match = new Match();

        match.setId(r.getId());
        Team homeTeam = new Team();
        homeTeam.setId(r.getHomeTeamId());
        match.setHomeTeam(homeTeam);

        Team awayTeam = new Team();
        awayTeam.setId(r.getAwayTeamId());
        match.setAwayTeam(awayTeam);
        match.setAggregatedWinner(WinnerType.fromServerStatus(r.getAggregatedWinner()));

        List<Integer> redcards = r.getRedCardCounts();
        // Red cards are set only when exactly two counts arrive, home first and away second; for
        // example, [2, 1] gives home 2 and away 1. Otherwise both fields keep their defaults.
        if (redcards != null && redcards.size() == 2) {

            int homeRedcards = redcards.get(0);
            int awayRedcards = redcards.get(1);

            match.setHomeTeamRedCards(homeRedcards);
            match.setAwayTeamRedCards(awayRedcards);
        }

        match.setCurrentScore(MatchRemoteKt.toScore(r.getCurrentScore()));
        match.setFulltimeScore(MatchRemoteKt.toScore(r.getFtScore()));
        match.setHalftimeScore(MatchRemoteKt.toScore(r.getHtScore()));
        match.setNormaltimeScore(MatchRemoteKt.toScore(r.getNormaltimeScore()));
        match.setOvertimeScore(MatchRemoteKt.toScore(r.getOvertimeScore()));
        match.setCancelled(r.getCancelled());
        Tournament tournament = new Tournament();
        tournament.setId(r.getTournamentId());
        match.setTournament(tournament);
        UniqueTournament uniqueTournament = new UniqueTournament();
        uniqueTournament.setId(r.getUniqueTournamentId());
        match.setUniqueTournament(uniqueTournament);
        match.setKickoffAt(r.getKickoffAt());
        match.setWinner(WinnerType.fromServerStatus(r.getWinner()));
        match.setRound(r.getRound());

        match.setStatus(r.getStatus());
        match.setRoundNameId(r.getRoundNameId());
        match.setMatchLiveStatus(MatchLiveStatus.fromServerStatus(r.getLiveStatus()));
        match.setLivePeriodStart(r.getLivePeriodStart());
        match.setPostponed(r.isPostponed());
        match.setMediaCount(r.getVideosCount());
        Match.SpecialCoverageType coverage = MatchRemoteKt.toSpecialCoverageType(r.getCoverage());
        // A null coverage mapping leaves the match's own special coverage value untouched.
        if (coverage != null) {
            match.setSpecialCoverageType(coverage);
        }

        return match;
    }

    /**
     * A null URL is reported as a non-fatal error with the headers attached, and nothing is saved.
     * Otherwise the record is saved even when both headers are absent.
     */
    private static void saveEtag(String url, Headers headers, EtagDao dao, AnalyticsEngine analyticsEngine) {
        if (url == null) {
            analyticsEngine.track(new NonFatalError(new Throwable(
                            "Null URL when saving ETags in matches request! " + headers.toString()))
            );
            return;
        }
        Etag etag = new Etag();
        etag.setUrl(url);
        String etagID = headers.get("ETag");
        String modified = headers.get("Last-Modified");
        if (etagID != null) {
            etag.setEtag(etagID);
        }
        if (modified != null) {
            etag.setModified(modified);
        }
        dao.save(etag);
    }

    public void clearDatabase() {
        // The match delete and the ETag delete are two separate calls run on an io thread. The
        // observer only logs the outcome, so callers get no result.
        Completable completable = Completable.fromAction(() -> {
            matchDao.deleteAllMatches();
            etagDao.deleteAll();
        });

        completable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                        ForzaLogger.log("rxmatches", "Insert complete!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ForzaLogger.log("rxmatches", "Insert failed! " + e.toString());
                    }
                });
    }
}
