/*
 * Connects the player screen's view models to PlayerView, SectionsView and the two routers: state
 * streams go to the views, filtered actions go to the routers, and view actions go back to the
 * view models.
 */
package se.velrivik.livescore.screens.entity.player

import androidx.lifecycle.Lifecycle

import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.entity.EntityBinding
import se.velrivik.livescore.screens.entity.SectionsView
import se.velrivik.livescore.screens.entity.ads.EntityAdViewModel
import se.velrivik.livescore.screens.entity.notifications.EntityNotificationsViewModel
import se.velrivik.livescore.screens.entity.notifications.NotificationsRouter

class PlayerBinding(
    private val playerViewModel: PlayerViewModel,
    private val playerView: PlayerView,
    private val sectionsView: SectionsView,
    private val playerRouter: PlayerRouter,
    private val notificationsRouter: NotificationsRouter,
    private val entityNotificationsViewModel: EntityNotificationsViewModel,
    private val entityAdViewModel: EntityAdViewModel,
    schedulers: SchedulersFactory
) : EntityBinding(schedulers) {

    /**
     * Binding starts at ON_CREATE and, with UNBIND_EVENT below, ends at ON_DESTROY, so the
     * connections span the whole create-to-destroy lifetime.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY

    /**
     * Each toUi line pairs a view-model stream with a view or router handler, and each fromUi line
     * pairs a view's action stream with a view model's actions.
     */
    override fun Binder.bindings() {
        playerViewModel.detailsState toUi playerView::consume
        playerViewModel.availabilityState toUi playerView::consume
        playerViewModel.statsState toUi playerView::consume
        playerViewModel.followingStatus toUi playerView::consumeFollowingStatus
        playerViewModel.playerInfoAdState toUi playerView::consume
        entityNotificationsViewModel.state toUi playerView::consumeNotificationState

        // statsState is paired twice, so PlayerView and SectionsView each receive the same stats
        // updates.
        playerViewModel.statsState toUi sectionsView::consume
        entityAdViewModel.entityInfoAdState toUi sectionsView::consumeEntityAd

        // ofType passes only ShowTeam actions to the router, while the unfiltered
        // playerView.actions stream is also paired with the view model below.
        playerView.actions.ofType(PlayerAction.ShowTeam::class.java) toUi playerRouter::showTeam
        sectionsView.playerActions.ofType(PlayerAction.ShowTournament::class.java) toUi playerRouter::showTournament
        entityNotificationsViewModel.routeToAllNotifications toUi notificationsRouter::routeToAllNotifications

        playerView.actions fromUi playerViewModel.actions
        sectionsView.playerActions fromUi playerViewModel.actions
        playerView.notificationsActions fromUi entityNotificationsViewModel.actions
    }
}
