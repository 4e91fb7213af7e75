/*
 * Renders tournament screen state into an EntityHeader and turns header clicks into two outgoing
 * action streams. On Content, consume fills the header and tracks a view event; on Error it tracks
 * and logs; on Progress it does nothing. Follow and unfollow clicks feed a throttled relay exposed
 * as tournamentHeaderActions, and notification clicks feed a debounced relay exposed as
 * notificationsActions. Following and notification status arrive separately through
 * consumeFollowingStatus and consumeNotificationState.
 */
package se.velrivik.livescore.screens.entity.tournament

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewedTournamentEvent
import se.velrivik.livescore.domain.NotificationEntityMapper.toNotificationEntity
import se.velrivik.livescore.features.model.getTournamentUrl
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.entity.EntityError
import se.velrivik.livescore.screens.entity.kit.EntityHeader
import se.velrivik.livescore.screens.entity.notifications.NotificationsAction
import se.velrivik.livescore.screens.entity.notifications.NotificationsState
import se.velrivik.livescore.screens.entity.notifications.RemoveNotifications
import se.velrivik.livescore.screens.entity.notifications.ShowAllNotifications
import se.velrivik.livescore.screens.entity.widget.CustomImageView
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.uikit.getNameWithCurrentSeason
import logging.Logger

class TournamentView(
    private val entityHeader: EntityHeader,
    private val remoteFeatures: RemoteFeatures,
    private val countryHelper: CountryHelper,
    private val analyticsEngine: AnalyticsEngine,
    private val referral: String,
    schedulers: SchedulersFactory,
    intervalMillis: Long
) {

    private val notificationsRelay: Relay<NotificationsAction> = PublishRelay.create()
    /**
     * Debounces on the computation scheduler. With intervalMillis 500, clicks at 0 ms and 300 ms
     * emit only the second click, at about 800 ms, once 500 ms pass with no new click.
     */
    val notificationsActions: Observable<NotificationsAction> =
        notificationsRelay.debounce(intervalMillis, TimeUnit.MILLISECONDS, schedulers.computation())

    private val headerActionsRelay: PublishRelay<TournamentHeaderAction> = PublishRelay.create()
    /**
     * throttleFirst passes the first action and drops the rest for intervalMillis, so a double tap
     * on follow sends one action. The merge over a one-item list adds no other source.
     */
    val tournamentHeaderActions: Observable<TournamentHeaderAction> =
        Observable.merge(listOf(headerActionsRelay.throttleFirst(intervalMillis, TimeUnit.MILLISECONDS, schedulers.computation())))

    fun consume(state: TournamentState) {
        when (state) {
            is TournamentState.Content -> {
                val tournament = state.tournament

                // Builds the banner from three image sources: a remote-configured custom header
                // URL looked up by country code and tournament id, the badge's full image, and the
                // region background. The fallback settings treat the region background as a flag.
                // A null country code or null full badge URL becomes an empty string.
                entityHeader.setBanner(
                    customHeaderUrl = remoteFeatures.customEntityHeaders.value.getTournamentUrl(
                        countryCode = countryHelper.countryCode.orEmpty(),
                        tournamentId = tournament.id
                    ),
                    customHeaderScaleType = CustomImageView.ScaleType.CENTER_CROP,
                    customHeaderIsFlag = false,
                    mainUrl = tournament.badge.full.orEmpty(),
                    mainScaleType = CustomImageView.ScaleType.CENTER_CROP,
                    mainIsFlag = false,
                    altUrl = tournament.region.backgroundImage.full,
                    fallbackScaleType = CustomImageView.ScaleType.FIT_TOP_FLAG,
                    fallbackIsFlag = true,
                    placeholder = R.drawable.h
                )
                entityHeader.setBadge(
                    tournament.badge.thumbnail.orEmpty(),
                    placeholder = R.drawable.e,
                    badgeStartPadding = R.dimen.c,
                    badgeEndPadding = R.dimen.e
                )
                entityHeader.setFollowersCount(tournament.analytics)
                // The callbacks capture the tournament from this state. Follow and unfollow go
                // through the throttled relay, while removing notifications goes through the
                // debounced relay and carries only the tournament id.
                entityHeader.setUpFollowButtons(tournament.name,
                        follow = { headerActionsRelay.accept(FollowTournament(tournament)) },
                        unfollow = { headerActionsRelay.accept(UnfollowTournament(tournament)) },
                        removeNotifications = { notificationsRelay.accept(RemoveNotifications(tournament.id)) }
                )
                entityHeader.setUpNotificationButton(
                    onClickListener = { notificationsRelay.accept(ShowAllNotifications(tournament.toNotificationEntity() to it)) }
                )
                entityHeader.setName(tournament.getNameWithCurrentSeason())
                entityHeader.setDates(tournament.currentSeason)

                // A view event is tracked on every Content state consumed, so repeated Content
                // emissions track repeated views.
                analyticsEngine.track(ViewedTournamentEvent(tournament.id, tournament.name, referral))
            }
            is TournamentState.Error -> {
                analyticsEngine.track(EntityError(state.error))
                Logger.d(state.error)
            }
            TournamentState.Progress -> {
            }
        }.exhaustive
    }

    fun consumeFollowingStatus(isFollowing: Boolean) {
        entityHeader.setFollowingStatus(isFollowing)
    }

    fun consumeNotificationState(state: NotificationsState) {
        // Content passes the active and total counts to the header. Init and Unavailable leave the
        // header unchanged, and errors are only logged.
        when (state) {
            is NotificationsState.Content -> entityHeader.setNotificationsActive(state.activeItemsCount, state.allItemsCount)
            NotificationsState.Init -> {
            }
            is NotificationsState.Error -> {
                Logger.d(state.error)
            }
            NotificationsState.Unavailable -> {
            }
        }.exhaustive
    }

}
