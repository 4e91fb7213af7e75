/*
 * Sends a single analytics event at app start that describes the user's state: followed teams and
 * tournaments, home teams, notification subscriptions, push token, notification permission, touch
 * exploration, advertising id, country and theme. start zips the first value of three database
 * streams and builds the event from them and from values read from helpers at that moment. The
 * event then goes to the analytics engine, or the error goes to it as a non-fatal error. The
 * subscription is kept in a composite disposable.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.livescore.ad_system.advertising_settings.AdvertisingSettings
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.UserInfoEvent
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.utils.locale.CountryHelper

class TrackUserInfoTask(
        private val analyticsEngine: AnalyticsEngine,
        private val followedItemsDataSource: FollowedItemsDataSource,
        private val homeTeamDao: HomeTeamDao,
        private val notificationSubscriptionsDataSource: NotificationSubscriptionsDataSource,
        private val fcmSettings: FcmSettings,
        private val countryHelper: CountryHelper,
        private val themeHelper: ThemeHelper,
        private val advertisingSettings: AdvertisingSettings
) : ApplicationTask {

    /**
     * Holds the subscription made in start.
     */
    private val disposables = CompositeDisposable()

    /**
     * Joins ids with commas and no spaces, so [3, 17, 42] becomes "3,17,42"; an empty list gives
     * an empty string.
     */
    private fun List<Long>.toCommaSeparatedString() = joinToString(",")

    /**
     * Because each source is cut to one item, the zip emits at most once and then completes, so
     * one event is sent per call. Without take(1), later changes to the followed items would pair
     * with later subscription emissions and send more events. The builder runs only once all three
     * sources have emitted, so the home team ids, the token and the other settings are read at
     * that moment. If the followed items result is an Error, only the team and tournament id
     * fields are empty and every other field is still filled. A null token, advertising id or
     * country code is sent as an empty string.
     */
    override fun start(app: Application) {
        // Combines the first emission of each source into a single user info event
        val d = Observables.zip(
                followedItemsDataSource.observeFollowedItems().take(1),
                notificationSubscriptionsDataSource.observeTeamsWithNotifications().take(1),
                notificationSubscriptionsDataSource.observeTournamentsWithNotifications().take(1)
        ) { followedItems, observeTeamsWithNotifications, observeTournamentsWithNotifications ->
            UserInfoEvent(
                    fcmSettings.fcmToken ?: "",
                    NotificationManagerCompat.from(app).areNotificationsEnabled(),
                    homeTeamDao.getHomeTeamIds().toCommaSeparatedString(),
                    "",
                    when (followedItems) {
                        is GetFollowedItemsResult.Success -> followedItems.teams.map { it.id }.toCommaSeparatedString()
                        is GetFollowedItemsResult.Error -> ""
                    },
                    when (followedItems) {
                        is GetFollowedItemsResult.Success -> followedItems.tournaments.map { it.id }.toCommaSeparatedString()
                        is GetFollowedItemsResult.Error -> ""
                    },
                    Util.isTouchExplorationActive(app),
                    observeTeamsWithNotifications.size,
                    observeTournamentsWithNotifications.size,
                    advertisingSettings.getAdvertisingId() ?: "",
                    countryHelper.countryCode.orEmpty(),
                    themeHelper.getCurrentThemeIdentifier(true)
            )
        }
                .subscribeBy(
                        onError = { analyticsEngine.track(NonFatalError(it)) },
                        onNext = analyticsEngine::track
                )
        // Adding the subscription keeps a reference to it after start returns.
        disposables += d
    }

}
