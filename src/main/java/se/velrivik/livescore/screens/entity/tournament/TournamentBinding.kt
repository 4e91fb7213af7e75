/*
 * Wires a tournament screen's views and routers to its view models, building on EntityBinding with
 * the schedulers factory passed through. Inside bindings(), each toUi call sends a view-model
 * stream to a view consumer or router method, and each fromUi call sends a view's action stream
 * into a view model's actions. SectionsView is shared: it renders fixtures, league table, leader
 * board, notification and ad state, and it emits actions for several view models. The bindings are
 * set up on ON_CREATE and torn down on ON_DESTROY.
 */
package se.velrivik.livescore.screens.entity.tournament

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.entity.EntityBinding
import se.velrivik.livescore.screens.entity.SectionsView
import se.velrivik.livescore.screens.entity.ads.EntityAdViewModel
import se.velrivik.livescore.screens.entity.notifications.EntityNotificationsViewModel
import se.velrivik.livescore.screens.entity.notifications.NotificationsRouter
import se.velrivik.livescore.screens.fixtures.FixturesRouter
import se.velrivik.livescore.screens.fixtures.FixturesViewModel
import se.velrivik.livescore.screens.leader_boards.LeaderBoardRouter
import se.velrivik.livescore.screens.leader_boards.LeaderBoardViewModel
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableRouter
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableViewModel

class TournamentBinding(
    private val tournamentView: TournamentView,
    private val sectionsView: SectionsView,
    private val fixturesRouter: FixturesRouter,
    private val leagueTableRouter: LeagueTableRouter,
    private val leaderBoardRouter: LeaderBoardRouter,
    private val notificationsRouter: NotificationsRouter,
    private val fixturesViewModel: FixturesViewModel,
    private val tournamentViewModel: TournamentViewModel,
    private val leagueTableViewModel: LeagueTableViewModel,
    private val leaderBoardViewModel: LeaderBoardViewModel,
    private val entityNotificationsViewModel: EntityNotificationsViewModel,
    private val entityAdViewModel: EntityAdViewModel,
    schedulers: SchedulersFactory,
) : EntityBinding(schedulers) {

    /**
     * Binding on ON_CREATE and unbinding on ON_DESTROY keeps these streams connected for the whole
     * created lifetime, including while the screen is not visible.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        // To UI
        toUi(fixturesViewModel.state, sectionsView::consume)
        // Several view models share one sections consumer, so each state type reaches the same
        // SectionsView through an overload of consume.
        toUi(leagueTableViewModel.state, sectionsView::consume)
        toUi(leaderBoardViewModel.state, sectionsView::consume)

        toUi(tournamentViewModel.tournamentState, tournamentView::consume)
        toUi(tournamentViewModel.followingStatus, tournamentView::consumeFollowingStatus)

        toUi(entityNotificationsViewModel.state, sectionsView::consume)
        // The same notification state feeds both views, so the sections list and the tournament
        // header stay in step.
        toUi(entityNotificationsViewModel.state, tournamentView::consumeNotificationState)

        toUi(entityAdViewModel.entityInfoAdState, sectionsView::consumeEntityAd)

        // Routing
        toUi(tournamentViewModel.routeToLeaderBoards, leaderBoardRouter::routeToAllLeaderBoards)

        toUi(fixturesViewModel.toMatchInfo, fixturesRouter::navigateToMatchInfo)
        toUi(fixturesViewModel.toTournamentFixtures, fixturesRouter::navigateToTournamentFixtures)

        toUi(leagueTableViewModel.routeToTeam, leagueTableRouter::routeToTeam)
        // Only pairs whose first value is false reach routeToFullTable; pairs with true in first
        // are dropped here.
        toUi(leagueTableViewModel.showFullTable.filter { !it.first }, leagueTableRouter::routeToFullTable)

        toUi(leaderBoardViewModel.openPlayerScreen, leaderBoardRouter::routeToPlayerScreen)

        toUi(entityNotificationsViewModel.routeToAllNotifications, notificationsRouter::routeToAllNotifications)

        // To viewModel
        fromUi(sectionsView.tournamentHeaderActions, tournamentViewModel.actions)
        // Header actions from both views merge into one action input, so the tournament view model
        // handles them alike whatever their source.
        fromUi(tournamentView.tournamentHeaderActions, tournamentViewModel.actions)

        fromUi(sectionsView.fixturesActions, fixturesViewModel.actions)
        fromUi(sectionsView.leagueTableActions, leagueTableViewModel.actions)
        fromUi(sectionsView.leaderBoardActions, leaderBoardViewModel.actions)
        fromUi(sectionsView.notificationsActions, entityNotificationsViewModel.actions)
        // Both views can send notification actions into the same view model.
        fromUi(tournamentView.notificationsActions, entityNotificationsViewModel.actions)

        // This screen's lifecycle events are forwarded to the fixtures view model through its
        // lifecycleStream.
        fromUi(observeLifecycleEvents(), fixturesViewModel.lifecycleStream)
    }
}
