/*
 * Loads one tournament once the network is first reported connected, publishes it as a Content or
 * Error state, and connects the header actions to follow, unfollow and leaderboard routing. Each
 * action pipeline starts from Content emissions of tournamentState through switch operators, so
 * actions take effect only after a tournament has loaded. Following status is derived separately
 * from the followed-tournaments data source. Every subscription is added to the inherited
 * disposable.
 */
package se.velrivik.livescore.screens.entity.tournament

import android.view.View

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.NotificationEntityMapper.toNotificationEntity
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.mapToDomain
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.entity.notifications.EntityNotificationsViewModel
import se.velrivik.livescore.screens.entity.notifications.NotificationEntityFetched
import se.velrivik.livescore.utils.tracking.Value

class TournamentViewModel(
    private val tournamentId: Long,
    @Volatile private var autoFollow: Boolean,
    private val followedItemsDataSource: FollowedItemsDataSource,
    private val followInteractor: FollowInteractor,
    private val multiballService: MultiballService,
    private val notificationsViewModel: EntityNotificationsViewModel,
    private val schedulers: SchedulersFactory,
    private val networkConnectivityDataSource: NetworkConnectivityDataSource
) : RxViewModel() {

    /**
     * Emits the loaded tournament paired with the View carried by a ShowAllLeaderBoards action.
     */
    val routeToLeaderBoards = PublishRelay.create<Pair<Tournament, View>>()

    val actions = PublishRelay.create<TournamentHeaderAction>()
    /**
     * A BehaviorRelay replays the latest state to new subscribers, and it stays empty until the
     * fetch succeeds or fails.
     */
    val tournamentState = BehaviorRelay.create<TournamentState>()
    val followingStatus = BehaviorRelay.create<Boolean>()


    /**
     * The action pipelines subscribe before the fetch starts, so they are already listening when
     * the first Content state arrives.
     */
    init {
        subscribeForFollowingStatus()
        subscribeForFollowButtonClicks()
        subscribeForShowAllLeaderBoards()
        subscribeForTournament()
    }

    private fun fetchTournament(): Observable<Tournament> {
        return multiballService.getTournamentById(tournamentId)
            .subscribeOn(schedulers.io())
            .map { it.mapToDomain() }
    }

    private fun subscribeForFollowButtonClicks() {
        //Handle following
        disposable += tournamentState
            .ofType(TournamentState.Content::class.java)
            .switchMapCompletable { state->
                var followActions = actions.ofType(FollowTournament::class.java)

                // autoFollow is used only once: the first Content state adds a synthetic
                // FollowTournament in front of the user's actions and clears the flag, so later
                // Content states do not follow again.
                if (autoFollow) {
                    autoFollow = false
                    followActions = followActions.startWith(FollowTournament(state.tournament))
                }

                // switchMapCompletable drops a follow call that is still running when a new
                // FollowTournament arrives, and onErrorComplete swallows failures so clicks keep
                // working.
                followActions.switchMapCompletable { followInteractor.followTournament(it.tournament, Value.TOURNAMENT_PAGE.value).onErrorComplete() }
            }
            .subscribe()

        //Handle unfollowing
        disposable += tournamentState
            .ofType(TournamentState.Content::class.java)
            .switchMapCompletable { _ ->
                actions.ofType(UnfollowTournament::class.java)
                    .switchMapCompletable { followInteractor.unfollowTournament(it.tournament.id, Value.TOURNAMENT_PAGE.value).onErrorComplete() }
            }
            .subscribe()
    }

    private fun subscribeForFollowingStatus() {
        val followingStatusDisposable = followedItemsDataSource.observeFollowedTournaments()
            .map { followedTournaments ->
                if (followedTournaments is GetFollowedItemsResult.Success) {
                    // A non-Success result counts as not following; for example, followed ids [3,
                    // 7] with tournamentId 7 give true.
                    followedTournaments.tournaments.map { it.id }.contains(tournamentId)
                } else false
            }.subscribe(followingStatus)

        disposable += followingStatusDisposable
    }

    private fun subscribeForShowAllLeaderBoards() {
        disposable += tournamentState
            .ofType(TournamentState.Content::class.java)
            .switchMap { content ->
                actions.ofType(ShowAllLeaderBoards::class.java).map {
                    val tournament = content.tournament

                    // The tournament comes from the latest Content state, not from the action
                    // itself.
                    tournament to it.view
                }
            }.subscribe(routeToLeaderBoards)
    }

    private fun subscribeForTournament() {
        // Only the first true emission triggers a fetch, so false, false, true loads once and
        // later reconnects do not reload.
        disposable += networkConnectivityDataSource.observeIsNetworkConnected()
            .filter { it }
            .take(1)
            .switchMap {
                // A failed fetch ends this stream with a single Error state from onErrorReturn,
                // and there is no retry.
                fetchTournament()
                    .doOnNext { tournament ->
                        val entity = tournament.toNotificationEntity()
                        // The notifications view model receives the entity before the Content
                        // state is emitted.
                        notificationsViewModel.actions.accept(NotificationEntityFetched(entity))
                    }
                    .map { TournamentState.Content(it) as TournamentState }

            }
            .onErrorReturn { TournamentState.Error(it) }
            .subscribe(tournamentState)
    }
}
