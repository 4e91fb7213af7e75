/*
 * Loads a team's details, squad, competitions and recent form once the network is first reported
 * as connected, and publishes each result on its own relay. Behavior relays keep the latest value,
 * so a view that subscribes later still gets the current state. The `actions` relay is the single
 * input: clicks are mapped onto the route relays, and follow/unfollow actions go to
 * `FollowInteractor`. Every subscription is started in `init` and added to `disposable`. Follow
 * handling only begins once a `TeamState.Content` has been emitted, because it is built on the
 * team state.
 */
package se.velrivik.livescore.screens.entity.team

import io.reactivex.Observable
import android.view.View
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.ids.TeamId
import se.velrivik.livescore.domain.matchForm
import se.velrivik.livescore.domain.NotificationEntityMapper.toNotificationEntity
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.entity.notifications.EntityNotificationsViewModel
import se.velrivik.livescore.screens.entity.notifications.NotificationEntityFetched
import se.velrivik.livescore.screens.entity.team.adapter.TeamItem
import se.velrivik.livescore.screens.entity.team.squad.SquadState
import se.velrivik.livescore.utils.tracking.Value

/**
 * Subscribes on the io scheduler and maps the response to the domain `Team`; each subscription
 * makes its own request.
 */
fun fetchTeam(teamId: Long, multiballDataSource: MultiballService, schedulers: SchedulersFactory): Observable<Team> {
    return multiballDataSource.getTeam(teamId)
        .subscribeOn(schedulers.io())
        .map { team -> team.toDomain() }
}

/**
 * `autoFollowPending` is volatile because it is read and cleared inside a stream callback rather
 * than on the constructing thread.
 */
class TeamViewModel(
    internal val teamId: Long,
    @Volatile private var autoFollowPending: Boolean,
    private val followedItems: FollowedItemsDataSource,
    internal val followInteractor: FollowInteractor,
    private val multiballDataSource: MultiballService,
    internal val notificationsViewModel: EntityNotificationsViewModel,
    private val schedulers: SchedulersFactory,
    private val networkConnectivityDataSource: NetworkConnectivityDataSource,
    internal val teamNameWithSexProvider: (Team) -> String,
) : RxViewModel() {

    // Outputs
    val routeToTeamSquad = PublishRelay.create<Pair<TeamId, View>>()
    val routeToPlayerScreen: Relay<Player> = PublishRelay.create()
    val routeToTournament: Relay<Tournament> = PublishRelay.create()


    // Actions
    val actions = PublishRelay.create<TeamAction>()
    /**
     * Serialized so that `accept` calls from different threads reach subscribers one at a time.
     */
    val teamState: Relay<TeamState> = BehaviorRelay.create<TeamState>().toSerialized()
    val teamSquadState = BehaviorRelay.create<SquadState>()
    val teamCompetitions = BehaviorRelay.create<List<TeamItem>>()
    val followingStatus = BehaviorRelay.create<Boolean>()
    val teamForm = BehaviorRelay.create<List<Form>>()

    /**
     * All loads run at construction. Each one waits for the first connected signal and then makes
     * exactly one request, so there is no reload on reconnect.
     */
    init {
        subscribeForFollowingStatus()
        subscribeForFollowButtonClicks()
        subscribeForTeam()
        subscribeForTeamSquad()
        subscribeForTeamCompetitions()
        subscribeForRecentMatches()
        subscribeForPlayerClicks()
        subscribeForShowSquad()
        subscribeForTournamentClicks()
    }


    /**
     * For each Content, a new inner stream listens for follow actions; `switchMapCompletable`
     * disposes the previous one. If auto-follow is pending, the first such Content prepends a
     * follow of that team and clears the flag, so it fires at most once. A newer follow action
     * cancels a follow still in flight. Errors complete the inner call so later taps still work.
     */
    private fun subscribeForFollowButtonClicks() {
        disposable += teamState.ofType<TeamState.Content>()
            .switchMapCompletable { teamState ->
                actions.ofType<TeamAction.FollowTeam>()
                    .let { upstream ->
                        if (autoFollowPending) {
                            autoFollowPending = false
                            upstream.startWith(TeamAction.FollowTeam(teamState.team))
                        } else {
                            upstream
                        }
                    }
                    .switchMapCompletable { action ->
                        followInteractor.followTeam(action.team, Value.TEAM_PAGE.value).onErrorComplete()
                    }
            }
            .subscribe()

        // Unfollow is wired the same way, without auto-follow. Because `actions` is a publish
        // relay, follow and unfollow actions sent before the first Content are dropped.
        disposable += teamState.ofType<TeamState.Content>()
            .switchMapCompletable { teamState ->
                actions.ofType<TeamAction.UnfollowTeam>()
                    .switchMapCompletable { action ->
                        followInteractor.unfollowTeam(action.team.id, Value.TEAM_PAGE.value).onErrorComplete()
                    }
            }
            .subscribe()
    }

    /**
     * Any result other than Success counts as not followed. For example, followed ids [3, 7] with
     * `teamId` 7 give true.
     */
    private fun subscribeForFollowingStatus() {
        disposable += followedItems.observeFollowedTeams()
            .map {
                when (it) {
                    is GetFollowedItemsResult.Success -> it.teams.map { it.id }.contains(teamId)
                    else -> false
                }
            }
            .subscribe(followingStatus)
    }

    private fun subscribeForPlayerClicks() {
        disposable += actions.ofType<TeamAction.PlayerClick>()
            .map { it.player }
            .subscribe(routeToPlayerScreen)
    }

    /**
     * Recent matches are mapped to form entries for this team. A failure emits an empty list
     * instead of an error.
     */
    private fun subscribeForRecentMatches() {
        disposable += networkConnectivityDataSource.observeIsNetworkConnected()
            .filter { it }
            .take(1)
            .switchMap {
                multiballDataSource.getRecentMatches(teamId)
                    .subscribeOn(schedulers.io())
                    .map {
                        it.matches.toDomain(
                            it.urlTemplates.baseUrl,
                            it.urlTemplates.imageTemplates
                        ).matchForm(teamId)
                    }
            }
            .onErrorReturn { emptyList() }
            .subscribe(teamForm)
    }

    private fun subscribeForShowSquad() {
        disposable += actions.ofType<TeamAction.ShowSquad>()
            .map { it.bundle }
            .subscribe(routeToTeamSquad)
    }

    /**
     * The notification entity is sent to `notificationsViewModel` before the Content state is
     * emitted. A failure becomes `TeamState.Error` and is not retried.
     */
    private fun subscribeForTeam() {
        disposable += networkConnectivityDataSource.observeIsNetworkConnected()
            .filter { it }
            .take(1)
            .switchMap {
                fetchTeam(teamId, multiballDataSource, schedulers)
                    .doOnNext { team ->
                        val notificationEntity = team.toNotificationEntity(teamNameWithSexProvider)
                        notificationsViewModel.actions.accept(NotificationEntityFetched(notificationEntity))
                    }
                    .map<TeamState>(TeamState::Content)
            }
            .onErrorReturn(TeamState::Error)
            .subscribe(teamState)
    }

    /**
     * Three placeholder items are emitted at once, then the competitions sorted by `priority`. On
     * failure the list becomes empty, which removes the placeholders.
     */
    private fun subscribeForTeamCompetitions() {
        disposable += networkConnectivityDataSource.observeIsNetworkConnected()
            .filter { it }
            .take(1)
            .switchMap {
                multiballDataSource.getTournamentsForTeam(teamId)
                    .subscribeOn(schedulers.io())
                    .map<List<TeamItem>> {
                        it.tournaments.toDomain(
                            it.urlTemplates.baseUrl,
                            it.urlTemplates.imageTemplates
                        )
                            .sortedBy { it.priority }
                            .map { TeamItem.Competition(it) }
                    }
            }
            .onErrorReturn { emptyList() }
            .startWith(listOf(TeamItem.Progress(), TeamItem.Progress(), TeamItem.Progress()))
            .subscribe(teamCompetitions)


    }

    /**
     * Players are ordered by position, then by display name; the full list keeps info on every
     * item.
     */
    private fun subscribeForTeamSquad() {
        disposable += networkConnectivityDataSource.observeIsNetworkConnected()
            .filter { it }
            .take(1)
            .switchMap {
                multiballDataSource.getSquad(teamId)
                    .subscribeOn(schedulers.io())
                    .map {
                        it.players.toDomain(it.urlTemplates.baseUrl, it.urlTemplates.imageTemplates)
                            .sortedWith(compareBy<Player> { it.position }.thenBy { it.displayName })
                    }
                    .map<SquadState> { squad ->
                        val items = squad.map { TeamItem.SquadPerson(it, true) }
                        val newItems = mutableListOf<TeamItem>()

                        // Preview shows up to three randomly picked players
                        val mutableItems = items.toMutableList()
                        // With three or fewer players the preview is all of them, unchanged.
                        // Otherwise three are picked at random and their info is turned off.
                        if (mutableItems.size <= 3) {
                            newItems.addAll(mutableItems.take(3))
                        } else {
                            repeat(3) {
                                val item = mutableItems.random()
                                // Each picked item is removed from the working copy, so the three
                                // random picks cannot repeat an item. For example, 25 players give
                                // 3 distinct previews plus ShowAll.
                                mutableItems.remove(item)
                                newItems.add(item.copy(withInfo = false))
                            }
                        }
                        // ShowAll is only added when there is at least one player. An empty squad
                        // gives an empty preview with no ShowAll item.
                        if (newItems.isNotEmpty()) {
                            newItems.add(TeamItem.ShowAll(TeamId(teamId)))
                        }

                        // Content carries both the preview list and the full sorted list.
                        SquadState.Content(newItems, items)
                    }
            }
            .onErrorReturn(SquadState::Error)
            .startWith(SquadState.Progress(listOf(TeamItem.Progress(), TeamItem.Progress(), TeamItem.Progress())))
            .subscribe(teamSquadState)
    }

    /**
     * Tournament clicks are only forwarded; opening the tournament is left to whoever observes
     * `routeToTournament`.
     */
    private fun subscribeForTournamentClicks() {
        disposable += actions.ofType<TeamAction.TournamentClick>()
            .map { it.tournament }
            .subscribe(routeToTournament)
    }
}
