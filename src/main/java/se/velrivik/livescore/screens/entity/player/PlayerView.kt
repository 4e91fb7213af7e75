/*
 * Drives the header of a player screen from incoming state objects and turns header clicks into
 * rate-limited action streams. Each consume overload takes one kind of state (details,
 * availability, following status, notifications, stats or ad) and pushes it into the EntityHeader,
 * while error states are tracked and logged. Details and availability are also kept in Compose
 * state, which the custom header content built in init reads, so that content redraws when either
 * one changes. Click callbacks registered in consume(PlayerDetailsState) feed two relays, and
 * callers subscribe to the actions and notificationsActions streams built from them.
 */
package se.velrivik.livescore.screens.entity.player

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import logging.Logger

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewedPlayerEvent
import se.velrivik.livescore.domain.NotificationEntityMapper
import se.velrivik.livescore.features.model.getPlayerUrl
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.entity.EntityError
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.kit.EntityHeader
import se.velrivik.livescore.screens.entity.notifications.NotificationsAction
import se.velrivik.livescore.screens.entity.notifications.NotificationsState
import se.velrivik.livescore.screens.entity.notifications.RemoveNotifications
import se.velrivik.livescore.screens.entity.notifications.ShowAllNotifications
import se.velrivik.livescore.screens.entity.player.ads.PlayerInfoAdState
import se.velrivik.livescore.screens.entity.player.availability.PlayerAvailabilityState
import se.velrivik.livescore.screens.entity.player.details.PlayerDetailsState
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsState
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * time is a window in milliseconds, used both to throttle actions and to debounce notification
 * actions; referral is only passed into the viewed-player event.
 */
class PlayerView(
    private val entityHeader: EntityHeader,
    private val remoteFeatures: RemoteFeatures,
    private val countryHelper: CountryHelper,
    private val analyticsEngine: AnalyticsEngine,
    private val referral: String,
    schedulers: SchedulersFactory,
    time: Long,
) {

    /**
     * Receives every follow, unfollow and team click from the header; callers see it only through
     * actions.
     */
    private val actionRelay = PublishRelay.create<PlayerAction>()
    /**
     * Each action type is throttled on its own, so a follow does not swallow a ShowTeam or an
     * unfollow that comes right after it. throttleFirst passes the first event and drops later
     * ones of the same type inside the window: with time 500, follow taps at 0 and 300 ms give one
     * FollowPlayer, and a tap at 600 ms passes again.
     */
    val actions: Observable<PlayerAction> = Observable.merge(
        actionRelay
            .ofType(PlayerAction.FollowPlayer::class.java)
            .throttleFirst(time, TimeUnit.MILLISECONDS, schedulers.computation()),
        actionRelay
            .ofType(PlayerAction.UnfollowPlayer::class.java)
            .throttleFirst(time, TimeUnit.MILLISECONDS, schedulers.computation()),
        actionRelay
            .ofType(PlayerAction.ShowTeam::class.java)
            .throttleFirst(time, TimeUnit.MILLISECONDS, schedulers.computation())
    )

    private val notificationsRelay: Relay<NotificationsAction> = PublishRelay.create()
    /**
     * debounce emits only the last action after time milliseconds with no new ones, so a burst of
     * taps yields just its final action, delayed by the window.
     */
    val notificationsActions: Observable<NotificationsAction> =
        notificationsRelay.debounce(time, TimeUnit.MILLISECONDS, schedulers.computation())

    /**
     * Null until the first Content arrives; the header composable treats null as having no player
     * or availability data yet.
     */
    private val detailsState = mutableStateOf<PlayerDetailsState.Content?>(null)
    private val availabilityState = mutableStateOf<PlayerAvailabilityState.Content?>(null)

    init {
        entityHeader.setCustomContent {
            ProvideContext {
                ForzaTheme(rememberThemeState(), false) {
                    // remember returns the same MutableState held by the class, so assigning its
                    // value in consume recomposes this content.
                    val details by remember { detailsState }
                    val availability by remember { availabilityState }
                    val player = details?.player
                    PlayerHeaderCustomContent(
                        player = player,
                        suspensions = availability?.suspensions,
                        absences = availability?.absences
                    )
                }
            }
        }
    }

    fun consume(state: PlayerDetailsState) {
        when (state) {
            is PlayerDetailsState.Content -> {
                val player = state.player
                val region = state.playerRegion
                val regularTeam = state.playerRegularTeam
                val nationalTeam = state.playerNationalTeam

                // A null country code is passed on as an empty string.
                val countryCode = countryHelper.countryCode

                // A missing team or image gives mainUrl an empty string, but altUrl is left null
                // in the same case.
                entityHeader.setBanner(
                    customHeaderUrl = remoteFeatures.customEntityHeaders.value.getPlayerUrl(countryCode.orEmpty(), player.id),
                    customHeaderIsFlag = false,
                    mainUrl = regularTeam?.backgroundImage?.full ?: "",
                    mainIsFlag = false,
                    altUrl = region?.backgroundImage?.full,
                    fallbackIsFlag = true,
                    placeholder = R.drawable.h
                )

                entityHeader.setBadge(
                    mainUrl = player.photo?.full ?: "",
                    altUrl = player.photo?.thumbnail,
                    placeholder = R.drawable.g
                )

                // The start badge shows the region flag, but tapping it opens the national team,
                // and does nothing when there is no national team. The end badge is shown and
                // clickable only when a regular team exists.
                entityHeader.setSecondaryBadges(
                    showStart = region != null,
                    startUrl = region?.flagImage?.full ?: "",
                    badgeStartUrlAlt = region?.flagImage?.thumbnail,
                    badgeStartPlaceholder = R.drawable.l,
                    badgeStartPadding = R.dimen.d,
                    onClickSecondaryBadgeStart = {
                        nationalTeam?.let { actionRelay.accept(PlayerAction.ShowTeam(it)) }
                    },
                    showEnd = regularTeam != null,
                    endUrl = regularTeam?.badgeImage?.full ?: "",
                    badgeEndUrlAlt = regularTeam?.badgeImage?.thumbnail,
                    badgeEndPlaceholder = R.drawable.l,
                    badgeEndPadding = R.dimen.e,
                    onClickSecondaryBadgeEnd = {
                        regularTeam?.let {
                            // Goes through the ShowTeam throttle, so repeated badge taps within
                            // the window open the team once.
                            actionRelay.accept(PlayerAction.ShowTeam(it))
                        }
                    }
                )

                entityHeader.setName(player.displayName)
                entityHeader.setFollowersCount(player.analytics)

                // The callbacks capture the player from this state; a later Content registers them
                // again with the newer player.
                entityHeader.setUpFollowButtons(
                    entityName = player.displayName,
                    follow = { actionRelay.accept(PlayerAction.FollowPlayer(player)) },
                    unfollow = { actionRelay.accept(PlayerAction.UnfollowPlayer(player)) },
                    removeNotifications = { notificationsRelay.accept(RemoveNotifications(player.id)) }
                )
                // The header supplies the lambda argument, which is paired with the player's
                // notification entity to form the bundle.
                entityHeader.setUpNotificationButton {
                    notificationsRelay.accept(
                        ShowAllNotifications(
                            bundle = with(NotificationEntityMapper) { player.toNotificationEntity() } to it
                        )
                    )
                }
                // Tracked on every Content state, so repeated details emissions send the event
                // again.
                analyticsEngine.track(ViewedPlayerEvent(referral, player.id, player.displayName))
                // Assigned after the header calls, and it triggers recomposition of the custom
                // header content.
                detailsState.value = state
            }

            is PlayerDetailsState.Error -> {
                // Error leaves the header and detailsState as they were.
                analyticsEngine.track(EntityError(state.error, "PlayerDetailsState.Error"))
                Logger.d(state.error)
            }
        }.exhaustive
    }

    /**
     * Passed straight through; this class keeps no copy of the status.
     */
    fun consumeFollowingStatus(status: Boolean) {
        entityHeader.setFollowingStatus(status)
    }

    fun consumeNotificationState(state: NotificationsState) {
        when (state) {
            // Init and Unavailable leave the notification button unchanged.
            NotificationsState.Init -> Unit
            is NotificationsState.Content -> entityHeader.setNotificationsActive(state.activeItemsCount, state.allItemsCount)
            NotificationsState.Unavailable -> Unit
            is NotificationsState.Error -> Logger.d(state.error)
        }.exhaustive
    }

    fun consume(state: PlayerAvailabilityState) {
        when (state) {
            is PlayerAvailabilityState.Content -> {
                // An Error later does not clear this value, so the last good availability stays on
                // screen.
                availabilityState.value = state
            }
            is PlayerAvailabilityState.Error -> {
                analyticsEngine.track(EntityError(state.error, "PlayerAvailabilityState.Error"))
                Logger.d(state.error)
            }
        }.exhaustive
    }

    /**
     * Motion scene transitions are enabled only while Changed carries at least one team, and they
     * are switched off on Error.
     */
    fun consume(state: PlayerStatsState) {
        when (state) {
            is PlayerStatsState.Progress -> Unit
            is PlayerStatsState.Content.Expand -> {
                // An Expand state collapses the toolbar.
                entityHeader.collapseToolbar()
            }
            is PlayerStatsState.Content.Changed -> { entityHeader.isMotionSceneTransitionEnabled = state.teams.isNotEmpty() }
            is PlayerStatsState.Error -> {
                entityHeader.isMotionSceneTransitionEnabled = false
                analyticsEngine.track(EntityError(state.error, "PlayerStatsState.Error"))
                Logger.d(state.error)
            }
        }.exhaustive
    }

    fun consume(state: PlayerInfoAdState) {
        when (state) {
            is PlayerInfoAdState.Content -> entityHeader.setAd(state.adResult)
            is PlayerInfoAdState.Error -> {
                // On an ad error the header is not touched, so any ad already set stays.
                analyticsEngine.track(EntityError(state.error, "PlayerInfoAdState.Error"))
                Logger.d(state.error)
            }
        }.exhaustive
    }
}
