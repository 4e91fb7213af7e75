/*
 * Wires the team screen: inside the Binder block each toUi call pairs a view-model stream with a
 * consumer on TeamView, SectionsView or one of the routers, and each fromUi call pairs a view's
 * action stream with a view model's input. State and navigation events go out of the view models
 * through toUi, while user actions come back through fromUi. The two lifecycle events overridden
 * at the end are the bind and unbind points this binding reports.
 */
package se.velrivik.livescore.screens.entity.team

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
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableRouter
import se.velrivik.livescore.screens.match_info.league_table.LeagueTableViewModel

/**
 * Only schedulers is passed on to EntityBinding; every other collaborator is kept as a private
 * field for use in bindings.
 */
class TeamBinding(
    private val teamRouter: TeamRouter,
    private val teamView: TeamView,
    private val sectionsView: SectionsView,
    private val fixturesRouter: FixturesRouter,
    private val leagueTableRouter: LeagueTableRouter,
    private val notificationsRouter: NotificationsRouter,
    private val fixturesViewModel: FixturesViewModel,
    private val teamViewModel: TeamViewModel,
    private val leagueTableViewModel: LeagueTableViewModel,
    private val entityNotificationsViewModel: EntityNotificationsViewModel,
    private val entityAdViewModel: EntityAdViewModel,
    schedulers: SchedulersFactory
) : EntityBinding(schedulers) {

    override fun Binder.bindings() {
        toUi(fixturesViewModel.state, sectionsView::consume)
        toUi(leagueTableViewModel.state, sectionsView::consume)
        toUi(teamViewModel.teamState, teamView::consume)
        toUi(teamViewModel.teamSquadState, teamView::consumeSquad)
        toUi(teamViewModel.teamCompetitions, teamView::consumeCompetitions)
        toUi(teamViewModel.followingStatus, teamView::consumeFollowingStatus)
        toUi(teamViewModel.teamForm, teamView::consumeForm)
        // The same notification state goes to both TeamView and SectionsView, so both render from
        // one stream.
        toUi(entityNotificationsViewModel.state, teamView::consumeNotificationState)
        toUi(entityNotificationsViewModel.state, sectionsView::consume)

        toUi(entityAdViewModel.entityInfoAdState, sectionsView::consumeEntityAd)

        toUi(fixturesViewModel.toMatchInfo, fixturesRouter::navigateToMatchInfo)
        toUi(fixturesViewModel.toTeamFixtures, fixturesRouter::navigateToTeamFixtures)

        toUi(leagueTableViewModel.routeToTeam, leagueTableRouter::routeToTeam)
        // Only pairs whose first component is false reach the router: (false, x) routes to the
        // full table, while (true, x) is dropped here.
        toUi(
            leagueTableViewModel.showFullTable.filter { !it.first },
            leagueTableRouter::routeToFullTable
        )
        toUi(
            entityNotificationsViewModel.routeToAllNotifications,
            notificationsRouter::routeToAllNotifications
        )

        toUi(teamViewModel.routeToPlayerScreen, teamRouter::routeToPlayer)
        toUi(teamViewModel.routeToTeamSquad, teamRouter::routeToSquad)
        toUi(teamViewModel.routeToTournament, teamRouter::routeToTournament)

        fromUi(teamView.actions, teamViewModel.actions)
        // TeamView and SectionsView both feed the same EntityNotificationsViewModel actions input.
        fromUi(teamView.notificationsActions, entityNotificationsViewModel.actions)

        fromUi(sectionsView.fixturesActions, fixturesViewModel.actions)
        fromUi(sectionsView.leagueTableActions, leagueTableViewModel.actions)
        fromUi(sectionsView.notificationsActions, entityNotificationsViewModel.actions)

        // Of the view models, only the fixtures one receives lifecycle events.
        fromUi(observeLifecycleEvents(), fixturesViewModel.lifecycleStream)
    }

    /**
     * ON_CREATE and ON_DESTROY keep the bindings in place across the whole lifecycle, not just
     * start to stop.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY
}
