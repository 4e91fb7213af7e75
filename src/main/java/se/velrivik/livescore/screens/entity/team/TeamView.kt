/*
 * Pushes team page states into the entity header and two list adapters, and turns taps on those
 * views into action streams for a caller to consume. The consume methods are the input side: each
 * takes one kind of state and forwards it to the header or an adapter, recording analytics for the
 * team view and for errors. The output side is `actions` and `notificationsActions`, fed by two
 * relays and by adapter click streams. The follow, unfollow and notification callbacks are only
 * installed when a `TeamState.Content` arrives, so those streams emit nothing for header taps
 * before the first content.
 */
package se.velrivik.livescore.screens.entity.team

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewedTeamEvent
import se.velrivik.livescore.domain.Form
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.NotificationEntityMapper.toNotificationEntity
import se.velrivik.livescore.features.model.getTeamUrl
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.entity.EntityError
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.kit.EntityHeader
import se.velrivik.livescore.screens.entity.notifications.NotificationsAction
import se.velrivik.livescore.screens.entity.notifications.NotificationsState
import se.velrivik.livescore.screens.entity.notifications.RemoveNotifications
import se.velrivik.livescore.screens.entity.notifications.ShowAllNotifications
import se.velrivik.livescore.screens.entity.team.adapter.TeamAdapter
import se.velrivik.livescore.screens.entity.team.adapter.TeamItem
import se.velrivik.livescore.screens.entity.team.squad.SquadState
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.locale.CountryHelper
import logging.Logger

class TeamView(
    private val teamNameWithSexProvider: (Team) -> String,
    private val squadAdapter: TeamAdapter,
    private val teamCompetitionsAdapter: TeamAdapter,
    private val entityHeader: EntityHeader,
    private val remoteFeatures: RemoteFeatures,
    private val countryHelper: CountryHelper,
    private val analyticsEngine: AnalyticsEngine,
    private val referral: String,
    schedulers: SchedulersFactory,
    throttleMillis: Long,
) {

    /**
     * Debounced, so a burst of notification taps yields only the last one, once `throttleMillis`
     * has passed with no newer tap. With 500 ms, two taps 200 ms apart emit only the second, 500
     * ms after it.
     */
    private val notificationsRelay = PublishRelay.create<NotificationsAction>()
    val notificationsActions: Observable<NotificationsAction> = notificationsRelay
        .debounce(throttleMillis, TimeUnit.MILLISECONDS, schedulers.computation())

    private val teamActionsRelay: PublishRelay<TeamAction> = PublishRelay.create()
    /**
     * Each source is throttled on its own, so a follow tap cannot suppress an unfollow tap or a
     * squad click. `throttleFirst` keeps the first event in each `throttleMillis` window and drops
     * the rest; merging interleaves the sources in arrival order.
     */
    val actions: Observable<TeamAction> = Observable.merge(
        listOf(
            teamActionsRelay.ofType<TeamAction.FollowTeam>()
                .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.io()),
            teamActionsRelay.ofType<TeamAction.UnfollowTeam>()
                .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.io()),
            squadAdapter.getSquadPersonClicks()
                .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.io())
                .map { TeamAction.PlayerClick((it.player)) },
            squadAdapter.getShowAllClicks()
                .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.io())
                .map { TeamAction.ShowSquad(it) },
            teamCompetitionsAdapter.getTeamCompetitionClicks()
                .throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, schedulers.io())
                .map { TeamAction.TournamentClick((it.tournament)) },
        )
    )

    /**
     * Progress leaves the header untouched. Each Content rebuilds the whole header from that team
     * and records one view event. Error records an analytics event and logs it.
     */
    fun consume(state: TeamState) {
        when (state) {
            TeamState.Progress -> Unit
            is TeamState.Content -> {
                val team = state.team
                // A null country code is passed as an empty string rather than skipping the
                // remote-features lookup.
                entityHeader.setBanner(
                    customHeaderUrl = remoteFeatures.customEntityHeaders.value.getTeamUrl(
                        countryHelper.countryCode.orEmpty(),
                        team.id
                    ),
                    customHeaderIsFlag = false,
                    mainUrl = team.backgroundImage.full.orEmpty(),
                    mainIsFlag = false,
                    altUrl = null,
                    fallbackIsFlag = false,
                    placeholder = R.drawable.n,
                )
                entityHeader.setBadge(
                    team.badgeImage.full.orEmpty(),
                    team.badgeImage.thumbnail,
                    R.drawable.l,
                    R.dimen.c,
                    R.dimen.e
                )
                entityHeader.setFollowersCount(team.analytics)
                // The lambdas capture this `team`, so a later Content re-registers them with the
                // newer team object. Removing notifications is keyed only by the team id.
                entityHeader.setUpFollowButtons(team.name,
                    { teamActionsRelay.accept(TeamAction.FollowTeam(team)) },
                    { teamActionsRelay.accept(TeamAction.UnfollowTeam(team)) },
                    { notificationsRelay.accept(RemoveNotifications((team.id))) },
                )
                // The value the header passes to this callback is paired with the team's
                // notification entity and sent through the debounced notifications stream.
                entityHeader.setUpNotificationButton {
                    notificationsRelay.accept(
                        ShowAllNotifications(
                            (team.toNotificationEntity(teamNameWithSexProvider) to it)
                        )
                    )
                }
                entityHeader.setName(team.name)
                // Tracking happens on every Content delivered here, so each repeated delivery of
                // the same team records another view.
                analyticsEngine.track(ViewedTeamEvent(team.id, team.name, referral))
            }
            is TeamState.Error -> {
                // The tag string separates team-load errors from squad-load errors in
                // `EntityError` events.
                analyticsEngine.track(
                    EntityError(
                        state.error,
                        "TeamState.Error"
                    )
                )

                Logger.logError(state.error)
            }
        }.exhaustive
    }

    /**
     * Replaces the whole competition list, including any placeholder items the list currently
     * shows.
     */
    fun consumeCompetitions(items: List<TeamItem>) {
        teamCompetitionsAdapter.updateItems(items)
    }

    fun consumeFollowingStatus(isFollowing: Boolean) {
        entityHeader.setFollowingStatus(isFollowing)
    }

    fun consumeForm(form: List<Form>) {
        entityHeader.setForm(form)
    }

    /**
     * Init and Unavailable leave the header as it is. Errors are only logged here, not sent to
     * analytics as the team and squad errors are.
     */
    fun consumeNotificationState(state: NotificationsState) {
        when (state) {
            NotificationsState.Init,
            NotificationsState.Unavailable -> Unit
            is NotificationsState.Content -> {
                entityHeader.setNotificationsActive(state.activeItemsCount, state.allItemsCount)
            }
            is NotificationsState.Error -> Logger.logError(state.error)
        }.exhaustive
    }

    /**
     * While loading, the adapter shows the placeholder items carried by Progress. On Content it
     * shows only the preview list; the full squad in that state is not shown here.
     */
    fun consumeSquad(state: SquadState) {
        when (state) {
            is SquadState.Progress -> {
                squadAdapter.updateItems(state.items)
            }
            is SquadState.Content -> {
                squadAdapter.updateItems(state.previewItems)
            }
            is SquadState.Error -> {
                analyticsEngine.track(
                    EntityError(
                        state.error,
                        "SquadState.Error, Team Page"
                    )
                )

                // Unlike team errors, squad errors are logged as a text message built from the
                // error.
                Logger.logMessage("consumeSquad: ${state.error}")
            }
        }.exhaustive
    }
}
