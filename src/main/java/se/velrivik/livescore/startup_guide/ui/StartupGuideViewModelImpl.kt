/*
 * Holds the startup guide's selection (home team, followed teams and their notification flags) in
 * a replaying relay that a reducer over user actions keeps updating. The popular-teams stream
 * joins repository teams with that selection, and search joins its results with it too. A Finish
 * action takes the current selection, loads tournaments for the followed teams and saves
 * everything through the repository in a fixed order, then signals that the guide is finished. The
 * subscriptions set up in init are added to the inherited disposable.
 */
package se.velrivik.livescore.startup_guide.ui

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.ConfigTeam
import se.velrivik.livescore.startup_guide.data.model.ErrorState
import se.velrivik.livescore.startup_guide.data.model.PopularTeamsHolder
import se.velrivik.livescore.startup_guide.data.model.SearchState
import se.velrivik.livescore.startup_guide.data.model.StartupGuideAction
import se.velrivik.livescore.startup_guide.data.model.StartupSelectionState
import se.velrivik.livescore.startup_guide.data.model.StartupState
import se.velrivik.livescore.startup_guide.data.repository.StartupRepository
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem
import se.velrivik.livescore.utils.rx.completable.deferred
import java.util.concurrent.TimeUnit

/**
 * The view model gets every input through userActions and every output through the observe
 * methods; initialState seeds the selection before any action arrives.
 */
class StartupGuideViewModelImpl(
    private val schedulers: SchedulersFactory,
    private val startupRepository: StartupRepository,
    private val analyticsEngine: AnalyticsEngine,
    private val initialDefaultNotificationCategories: List<NotificationCategory>,
    initialState: StartupSelectionState,
    private val networkConnectivityDataSource: NetworkConnectivityDataSource
) : RxViewModel(), StartupGuideViewModel {
    /**
     * A PublishSubject does not replay, so an observer sees only the navigation and error states
     * sent after it subscribes.
     */
    private val loadingStateSubject = PublishSubject.create<StartupState>()
    private val searchResultsSubject = PublishSubject.create<SearchState>()
    /**
     * Replays the latest holder, so an observer that subscribes late still gets the current
     * popular teams.
     */
    private val popularTeamsRelay = BehaviorRelay.create<PopularTeamsHolder>()
    /**
     * This relay is both the source and the sink of the reducer in subscribeForUserActions, and it
     * always has a value because it starts with initialState.
     */
    private val selectionStateRelay = BehaviorRelay.createDefault(initialState)
    private val startupGuideFinishedRelay = PublishRelay.create<Unit>()
    /**
     * Actions sent here reach the reducer, the Finish pipeline, or both.
     */
    override val userActions = PublishRelay.create<StartupGuideAction>()

    init {
        subscribeForPopularTeams()
        subscribeForUserActions()
        subscribeForStartupGuideFinished()
    }

    private fun subscribeForPopularTeams() {
        // combineLatest emits only once the repository has emitted, because the selection relay
        // already has a value. Example: with team 7 followed, the repository team with id 7 is
        // dropped from both lists. A team whose sex is neither MALE nor FEMALE appears in neither
        // list.
        disposable += Observable.combineLatest(
                startupRepository.observePopularTeams(),
                selectionStateRelay.map { it.followedTeams }) { teams, followedTeams ->
            teams
                .filter { configTeam -> !followedTeams.containsKey(configTeam.team.id) }
                .map { configTeam -> FollowedItem.Team(configTeam) }
        }.map {
            PopularTeamsHolder(
                it.filter { team ->
                    team.configTeam.team.sex == Sex.MALE
                },
                it.filter { team ->
                    team.configTeam.team.sex == Sex.FEMALE
                }
            )
        }
            .doOnError { loadingStateSubject.onNext(ErrorState.ApiError(it)) }
            .subscribe(popularTeamsRelay)
    }

    private fun subscribeForStartupGuideFinished() {
        // Taps on Finish within 300 ms of the first are dropped, and so are taps while offline. A
        // newer Finish that gets through cancels a save chain still running, because of
        // switchMapCompletable.
        disposable += userActions
                .ofType(StartupGuideAction.Finish::class.java)
                .throttleFirst(300, TimeUnit.MILLISECONDS, schedulers.computation())
                .filter { networkConnectivityDataSource.isNetworkConnected() }
                .switchMapCompletable {
                    // The relay replays the current selection, so the save chain starts at once
                    // with it. Only that state is used; later selection changes do not restart
                    // the chain.
                    selectionStateRelay.take(1).switchMapCompletable { finalState ->
                        val followedTeamsList = finalState.followedTeams.values.toList()

                        // If the fallback lookup also fails, onErrorReturn turns the error into a
                        // Left, so the chain still completes, but nothing is saved.
                        startupRepository
                            .getTournamentsForTeams(followedTeamsList)
                            // fall back to a fixed tournament when loading fails
                            .onErrorResumeNext(startupRepository.getTournamentById(429L))
                            .subscribeOn(schedulers.io())
                            .map<Either<Throwable, List<Tournament>>> { it.right() }
                            .onErrorReturn { it.left() }
                            .flatMapCompletable { result ->
                                when(result) {
                                    is Either.Right -> {
                                        // The right side of the Either holds the loaded
                                        // tournaments.
                                        val tournaments = result.b
                                        // The saves run one after another. Each save except
                                        // setStartupGuideCompleted logs and tracks its own error
                                        // and then completes, so one failed save does not stop the
                                        // later ones. A failure in setStartupGuideCompleted skips
                                        // the finished signal and reaches onError below, which
                                        // ends this Finish subscription.
                                        saveHomeTeam(finalState.homeTeam)
                                            .andThen(saveFollowedTeams(followedTeamsList).deferred())
                                            .andThen(saveFollowedTournaments(tournaments).deferred())
                                            .andThen(saveNotificationsForTeams(followedTeamsList).deferred())
                                            .andThen(saveDefaultNotificationCategories().deferred())
                                            .andThen(setStartupGuideCompleted().deferred())
                                            .doOnComplete { startupGuideFinishedRelay.accept(Unit) }
                                    }
                                    is Either.Left -> {
                                        // No finished signal is sent here, so the guide stays open
                                        // and another Finish tap starts the chain again.
                                        Logger.logThrowable(result.a, "getTournamentsForTeams failed.")
                                        Completable.complete()
                                    }
                                }
                            }
                    }
                }
                .subscribeBy(
                        onError = {
                            Logger.logThrowable(it, "Startup guide subscribeForStartupGuideFinished failed.")
                        },
                        onComplete = {
                            Logger.log("Startup guide completed.")
                        }
                )
    }

    /**
     * Each distinct selection state switches to a fresh mapping of userActions against that state,
     * and the state this produces is pushed back into the relay. Example: with {1} followed,
     * AddFollowedTeam for team 2 produces {1,2}, and the next action is applied to {1,2}. An
     * unchanged state, such as the one returned for Finish, is still accepted into the relay, but
     * distinctUntilChanged keeps it from starting a new subscription.
     */
    private fun subscribeForUserActions() {
        disposable += selectionStateRelay
                .subscribeOn(schedulers.commonPool())
                .distinctUntilChanged()
                .switchMap { oldState ->
                    userActions.map { newState ->
                        val updatedState = when (newState) {
                            is StartupGuideAction.SetHomeTeam -> {
                                // Setting a home team also follows it, and it tells the UI to
                                // navigate to R.id.b.
                                oldState.copy(
                                        homeTeam = newState.team,
                                        followedTeams = oldState.followedTeams + (newState.team.team.id to newState.team)
                                ).also {
                                    loadingStateSubject.onNext(StartupState.NavigationState(R.id.b))
                                }
                            }

                            is StartupGuideAction.AddFollowedTeam -> oldState.copy(
                                    followedTeams = oldState.followedTeams + (newState.team.team.id to newState.team)
                            )

                            is StartupGuideAction.RemoveFollowedTeam -> oldState.copy(
                                    followedTeams = oldState.followedTeams - newState.team.team.id
                            )

                            is StartupGuideAction.ToggleNotifications -> {
                                val configTeamId = newState.configTeam.team.id
                                // The flag is flipped only for a team already followed; an unknown
                                // team leaves the state as it is.
                                oldState.followedTeams[configTeamId]?.let { followedTeam ->
                                    oldState.copy(
                                            followedTeams = oldState.followedTeams + (configTeamId to followedTeam.copy(
                                                    hasNotifications = !followedTeam.hasNotifications
                                            ))
                                    )
                                } ?: oldState
                            }

                            // Only asks the repository to reload; new teams arrive through
                            // observePopularTeams in subscribeForPopularTeams.
                            StartupGuideAction.RefreshPopularTeams -> {
                                startupRepository.emitPopularTeamsRequest()
                                oldState
                            }

                            // Finish does not change the selection here;
                            // subscribeForStartupGuideFinished handles it.
                            StartupGuideAction.Finish -> oldState
                        }
                        updatedState
                    }
                }
                .doOnNext { state ->
                    Logger.tag("selectionState").log("home team: ${state.homeTeam?.team?.name}")
                    Logger.tag("selectionState").log("followed teams: ${state.followedTeams.map { "name=${it.value.team.name}, notifications=${it.value.hasNotifications}" }}")
                }
                .subscribe(selectionStateRelay)
    }

    /**
     * Like the other save helpers, this one reports an error through trackException and then
     * completes.
     */
    internal fun saveDefaultNotificationCategories(): Completable =
            startupRepository
                    .saveInitialDefaultNotificationCategories(initialDefaultNotificationCategories)
                    .doOnError(::trackException)
                    .onErrorComplete()

    internal fun saveFollowedTeams(followedTeams: Collection<ConfigTeam>): Completable =
            startupRepository
                    .saveFollowedTeams(followedTeams.toList())
                    .doOnError(::trackException)
                    .onErrorComplete()

    internal fun saveFollowedTournaments(tournaments: List<Tournament>): Completable =
            startupRepository
                    .saveFollowedTournaments(tournaments)
                    .doOnError(::trackException)
                    .onErrorComplete()

    /**
     * When there is no home team, this completes at once and makes no repository call.
     */
    internal fun saveHomeTeam(homeTeam: ConfigTeam?): Completable =
            (homeTeam?.let { startupRepository.saveFavoriteTeam(it) } ?: Completable.complete())
                    .doOnError(::trackException)
                    .onErrorComplete()

    /**
     * Only teams whose hasNotifications flag is set get default notifications.
     */
    internal fun saveNotificationsForTeams(followedTeams: Collection<ConfigTeam>): Completable =
            startupRepository
                    .saveDefaultNotificationsForTeams(followedTeams.filter { it.hasNotifications })
                    .doOnError(::trackException)
                    .onErrorComplete()

    /**
     * This one has no error handling, so its failure propagates into the Finish chain.
     */
    internal fun setStartupGuideCompleted(): Completable =
            startupRepository.setStartupGuideCompleted()

    /**
     * Each error is both logged and sent to analytics as a NonFatalError.
     */
    internal fun trackException(e: Throwable) {
        Logger.logThrowable(e)
        analyticsEngine.track(NonFatalError(e))
    }

    /**
     * The selection relay replays its value, so each subscriber gets the current list at once.
     */
    override fun observeFollowingTeams(): Observable<List<ConfigTeam>> =
            selectionStateRelay.map { state ->
                state.followedTeams.values.toList()
            }

    /**
     * A subject with no replay: an observer sees only the states sent after it subscribes.
     */
    override fun observeLoadingState(): Observable<StartupState> = loadingStateSubject
    override fun observePopularTeams(): Observable<PopularTeamsHolder> = popularTeamsRelay
    override fun observeSearchResults(): Observable<SearchState> = searchResultsSubject
    override fun observeStartupGuideFinished(): Observable<Unit> = startupGuideFinishedRelay

    /**
     * LoadingState is emitted synchronously before the query starts. withLatestFrom always has a
     * followed list, because observeFollowingTeams replays the selection.
     */
    override fun submitSearch(searchQuery: String) {
        searchResultsSubject.onNext(SearchState.LoadingState)
        disposable += startupRepository
            .getTeamSearchResults(searchQuery)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .withLatestFrom(observeFollowingTeams()) { searchResults, followedTeams ->
                // mark each search result that is already followed
                searchResults.map { team ->
                    team.copy(team.team, followedTeams.any { it.team.id == team.team.id })
                }
            }
            .subscribeBy(
                    onError = {
                        searchResultsSubject.onNext(SearchState.ResultState.ErrorState(searchQuery, it))
                    },
                    onNext = {
                        if (it.isEmpty()) {
                            // An empty result list becomes EmptyResultState with the query; a
                            // failure becomes ErrorState, which also carries the query.
                            searchResultsSubject.onNext(SearchState.ResultState.EmptyResultState(searchQuery))
                        } else {
                            searchResultsSubject.onNext(SearchState.ResultState.SuccessState(it))
                        }
                    }
            )
    }
}
