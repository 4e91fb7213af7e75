/*
 * Runs the league table screen. User actions on the actions relay go out to navigation relays or
 * become load requests to the interactor. The interactor's table stream is mapped into states and
 * pushed into the state relay. Requests fire at init while the state is Progress, on each Refresh
 * action, and on a timer that runs only while the lifecycle is resumed. Changing the view mode
 * restarts the table subscription with the new mode, and every subscription is added to the
 * inherited disposable.
 */
package se.velrivik.livescore.screens.match_info.league_table

import android.view.View
import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.match_info.league_table.mapper.toLeagueTableItems
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableAction
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableRequestInfo
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableState

class LeagueTableViewModelImpl(
    private val requestInfo: LeagueTableRequestInfo,
    private val highLightedTeamIds: LongArray,
    private val leagueTableInteractor: LeagueTableInteractor,
    private val tableViewMode: TableViewMode,
    initialState: LeagueTableState = LeagueTableState.Progress
) : LeagueTableViewModel() {

    /**
     * A BehaviorRelay replays the last event. So when the interval refresher subscribes after a
     * new interval value and the screen is already resumed, it gets ON_RESUME at once and starts
     * the timer without waiting for another resume.
     */
    override val lifecycleStream: Relay<Lifecycle.Event> = BehaviorRelay.create()

    /**
     * A PublishRelay keeps nothing, so actions sent before a subscriber exists are lost; every
     * subscriber is attached in init.
     */
    override val actions: Relay<LeagueTableAction> = PublishRelay.create<LeagueTableAction>()

    override val routeToTeam: PublishRelay<Team> = PublishRelay.create<Team>()

    override val routeToTournament: PublishRelay<Tournament> = PublishRelay.create<Tournament>()

    override val showFullTable: PublishRelay<Pair<Boolean, View?>> = PublishRelay.create<Pair<Boolean, View?>>()

    /**
     * The relay is serialized because the table stream can accept values from a thread other than
     * the one sending actions.
     */
    override val state: Relay<LeagueTableState> =
            BehaviorRelay.createDefault(initialState).toSerialized()

    /**
     * Order matters: the initial request fires during init, after the network-request subscription
     * exists, while `state` still replays its initial value; the table stream is subscribed after
     * it, since it feeds `state` from the storage thread and could replace that value first.
     */
    init {
        subscribeForNetworkRequests()
        subscribeForInitialDataRequest()
        subscribeForLeagueTables()
        subscribeForIntervalRefresh()
        subscribeForRefreshes()
        subscribeForClicks()
    }

    /**
     * Each click type is forwarded to its own navigation relay. For ShowFullTable the flag and a
     * possibly null view are packed into one pair.
     */
    private fun subscribeForClicks() {
        disposable += actions
                .ofType<LeagueTableAction.TeamClick>()
                .map { it.team }
                .subscribe(routeToTeam)

        disposable += actions
                .ofType<LeagueTableAction.TournamentClick>()
                .map { it.tournament }
                .subscribe(routeToTournament)

        disposable += actions
                .ofType<LeagueTableAction.ShowFullTable>()
                .map { it.forceFullStatistics to it.view }
                .subscribe(showFullTable)
    }

    private fun subscribeForInitialDataRequest() {
        // This runs on every Progress state, not just the first. The table stream only produces
        // NoTable, Tables or Error, so with the default initial state this sends the first
        // request. A non-Progress initialState sends none here.
        disposable += state
                .ofType<LeagueTableState.Progress>()
                .doOnNext { leagueTableInteractor.emitRequest(requestInfo) }
                .subscribe()
    }

    private fun subscribeForIntervalRefresh() {
        // Restart interval refresher as soon as user opens the screen again
        disposable += leagueTableInteractor.observeUpdatesInterval()
                .switchMap { intervalRefreshesValue ->
                    lifecycleStream
                            .filter { it == Lifecycle.Event.ON_RESUME }
                            .switchMap {
                                // This runs only while resumed. Any other lifecycle event ends
                                // this subscription through takeUntil, and the next ON_RESUME or
                                // a new interval value restarts it.
                                leagueTableInteractor.getIntervalRefresherStream(intervalRefreshesValue.toInt())
                                        .doOnNext {
                                            // Each tick sends the same requestInfo as the initial
                                            // load and the Refresh action.
                                            leagueTableInteractor.emitRequest(requestInfo)
                                        }
                                        .takeUntil(lifecycleStream.filter { it != Lifecycle.Event.ON_RESUME })
                            }
                }
                .subscribe()
    }

    private fun subscribeForLeagueTables() {
        // startWith adds the constructor's mode, so tables load before any action arrives.
        // distinctUntilChanged compares by equals, so sending that same mode again does not
        // restart the table stream.
        disposable += actions
                .ofType<LeagueTableAction.SetTableViewMode>()
                .startWith(LeagueTableAction.SetTableViewMode(tableViewMode))
                .distinctUntilChanged()
                .switchMap { (mode) ->
                    leagueTableInteractor.observeLeagueTables(requestInfo)
                            .map {
                                // The entityId of the request is passed as the team for the table,
                                // together with the highlighted ids and the current mode.
                                it.toLeagueTableItems(
                                        teamId = requestInfo.entityId,
                                        highLightedTeamIds = highLightedTeamIds,
                                        tableViewMode = mode,
                                        tableOf = requestInfo.tableOf
                                )
                            }
                            .map<LeagueTableState> {
                                // An empty item list becomes NoTable rather than empty Tables.
                                // After this, an error becomes an Error state and ends only the
                                // inner stream, so a later mode change subscribes again.
                                if (it.isEmpty()) LeagueTableState.Content.NoTable
                                else LeagueTableState.Content.Tables(it)
                            }
                            .onErrorReturn { LeagueTableState.Error(it) }
                }
                .subscribe(state)
    }

    private fun subscribeForNetworkRequests() {
        // Keeps the interactor's request subscription tied to this view model's disposable.
        disposable += leagueTableInteractor.subscribeForNetworkRequests()
    }

    private fun subscribeForRefreshes() {
        // A refresh sends a request without setting Progress, so the current state stays until the
        // table stream emits.
        disposable += actions
                .ofType<LeagueTableAction.Refresh>()
                .doOnNext { leagueTableInteractor.emitRequest(requestInfo) }
                .subscribe()
    }

}
