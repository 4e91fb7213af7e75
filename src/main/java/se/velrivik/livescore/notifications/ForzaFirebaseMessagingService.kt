/*
 * Turns incoming FCM push messages into local notifications and keeps the backend in step with the
 * device's push token. onMessageReceived filters each message by sender and topic. It hands
 * Intercom pushes to the Intercom client, replaces app pushes with one fixed migration notice
 * while a migration is pending, and otherwise records receipt, checks mutes, builds a notification
 * through ForzaNotificationFactory, posts it and fires any ad tracking URL. FcmSettings is shared
 * state: the resetToken extensions store a reset reason before deleting the token, and onNewToken
 * reads that reason, then clears it and saves the token once the backend reset succeeds.
 */
package se.velrivik.livescore.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import io.intercom.android.sdk.push.IntercomPushClient

import java.io.IOException
import java.util.function.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import logging.Logger

import okhttp3.OkHttpClient
import okhttp3.Request

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.StartActivity
import se.velrivik.livescore.ad_system.coupons.CouponsService
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.analytics.events.crashlytics.multiball_migration.MultiballNotificationIsCancelled
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.domain.notifications.ResetReason
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.multiball.persistence.data_settings.NotificationIdCache
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.needToMigrate
import se.velrivik.livescore.notifications.core.DuplicateNotificationException
import se.velrivik.livescore.notifications.core.ForzaNotificationChannel
import se.velrivik.livescore.notifications.core.NotificationException
import se.velrivik.livescore.notifications.core.NotificationInteractor
import se.velrivik.livescore.notifications.core.NotificationType
import se.velrivik.livescore.screens.deeplinking.DeepLinkingIntentFactory
import se.velrivik.livescore.service.NotificationService
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.locale.isSweden

/**
 * Android creates this service itself, so dependencies are pulled lazily from the application's
 * Kodein container the first time a callback touches them.
 */
class ForzaFirebaseMessagingService : FirebaseMessagingService(), KodeinAware {

    companion object {
        /**
         * Serves as both the notification ID and the PendingIntent request code, so a new
         * migration notice replaces the previous one instead of stacking.
         */
        private const val MULTIBALL_MIGRATION_NOTIFICATION_ID = 747342913
    }

    /**
     * Kodein.lazy delays this until first injection, when applicationContext is set; the cast
     * requires the Application class to implement KodeinAware.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend((applicationContext as KodeinAware).kodein)
    }

    private val intercomPushClient = IntercomPushClient()
    private val amazonService: AmazonService by instance()
    private val notificationService: NotificationService by instance()
    private val notificationInteractor: NotificationInteractor by instance()
    private val settings: SharedPreferences by instance(tag = "preferences")
    private val analyticsEngine: AnalyticsEngine by instance()
    private val subscriptionInteractor: SubscriptionInteractor by instance()
    private val bettingSettings: BettingSettings by instance()
    private val gson: Gson by instance()
    private val deepLinkingIntentFactory: DeepLinkingIntentFactory by instance()
    private val navigationIntentFactory: NavigationIntentFactory by instance()
    private val muteInteractor: MuteInteractor by instance()
    private val fcmSettings: FcmSettings by instance()
    private val migrationSettings: MigrationSettings by instance()
    private val notificationIdCache: NotificationIdCache by instance()
    private val dispatchers: CoroutineDispatchers by instance()
    private val scope: CoroutineScope by instance()
    private val okHttpClient: OkHttpClient by instance(tag = "multiball-endpoint")
    private val crashlytics: CrashlyticsTracker by instance()
    private val notificationSubscriptionService: NotificationSubscriptionService by instance()
    private val couponsService: CouponsService by instance()
    private val multiballDataSource: MultiballDataSource by instance()
    private val countryHelper: CountryHelper by instance()

    /**
     * Evaluated once per service instance on first read.
     */
    private val isSweden by lazy { countryHelper.isSweden() }

    /**
     * Uses the header and body from the payload when present; a null or empty value falls back to
     * a string resource.
     */
    private fun createMultiballMigrationNotification(header: String?, body: String?): Notification {
        val context: Context = applicationContext
        val intent = Intent(applicationContext, StartActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK drops any
            // existing task, so the app opens fresh on StartActivity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent instead of keeping
        // stale extras; newer Android versions require a mutability flag such as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            context,
            MULTIBALL_MIGRATION_NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val headerText: String = if (header.isNullOrEmpty()) {
            applicationContext.getString(R.string.notification_multiball_migration_header, "5.0")
        } else {
            header
        }
        val bodyText: String = if (body.isNullOrEmpty()) {
            applicationContext.getString(R.string.notification_multiball_migration_body)
        } else {
            body
        }

        // Before notification channels existed, setSound(null) and setDefaults(0) keep this
        // silent; from Android 8 the WEEKLY channel's settings decide.
        return NotificationCompat.Builder(applicationContext, ForzaNotificationChannel.WEEKLY.id)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(headerText)
            .setContentText(bodyText)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.logo_forza_notification)
            .setSound(null)
            .setDefaults(0)
            .build()
    }

    /**
     * Either a mute on the match looked up from the payload or a global mute suppresses the
     * notification.
     */
    private fun shouldShowNotification(data: Map<String, String>): Boolean =
        !SettingsHelper.isMatchMuted(settings, data[""]) && !muteInteractor.areAllNotificationsMuted()

    /**
     * Fire-and-forget GET on the IO dispatcher; the caller does not keep the returned Job, and
     * only IOException is caught here.
     */
    private fun trackAdUrl(
        scope: CoroutineScope,
        dispatchers: CoroutineDispatchers,
        client: OkHttpClient,
        url: String
    ): Job = scope.launch(dispatchers.io) {
        val request = Request.Builder().url(url).get().build()
        val call = client.newCall(request)
        try {
            // The response is ignored; closing it releases the connection.
            call.execute().close()
        } catch (e: IOException) {
            Logger.error(e)
        }
    }

    /**
     * Reports through recordDuplicatedPushReceived and is called only from the
     * DuplicateNotificationException handler.
     */
    private fun trackDuplicateMessage(message: RemoteMessage) {
        val data = message.data
        val token = fcmSettings.fcmToken
        // A missing key gives null; a value such as "42" parses to 42.
        val matchId = data[""]?.toInt()
        val eventId = data["event_id"]?.toInt()
        val topic = data["topic"]
        val networkType = Util.getNetworkType(application).nameForAnalytics
        amazonService.recordDuplicatedPushReceived(token, matchId, eventId, networkType, topic)
    }

    /**
     * Runs before the mute check, so muted messages are still counted; any failure is logged and
     * reported as non-fatal so tracking never stops the notification.
     */
    private fun trackMessage(message: RemoteMessage) {
        try {
            val data = message.data
            val token = fcmSettings.fcmToken
            val matchId = data[""]?.toInt()
            val eventId = data["event_id"]?.toInt()
            val topic = data["topic"]
            val networkType = Util.getNetworkType(application).nameForAnalytics
            amazonService.recordPushReceived(token, matchId, eventId, networkType, topic)
        } catch (e: Exception) {
            Logger.tag("").error(e)
            analyticsEngine.track(NonFatalError(e))
        }
    }

    /**
     * Order matters: the Intercom check, then the migration check, then tracking, mute check,
     * building, posting and ad tracking.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val data: Map<String, String> = message.data
        Logger.tag("").debug("Message received from: ${message.from}, data = $data")

        // Messages that fail this check are dropped after the debug log.
        if (message.from == "" && data["topic"] != null) {
            // Checked first, so Intercom pushes bypass both migration and mute handling.
            if (intercomPushClient.isIntercomPush(data)) {
                intercomPushClient.handlePush(application, data)
                return
            }

            // While migration is pending, every app push is replaced by the same fixed-ID notice
            // and tracked as cancelled; trackMessage is skipped.
            if (migrationSettings.multiballMigrationStatus.needToMigrate()) {
                val matchId = data[""]
                val topic = data["topic"]
                analyticsEngine.track(MultiballNotificationIsCancelled(matchId, topic))
                val notification = createMultiballMigrationNotification(
                    header = data["header"],
                    body = data["body"]
                )
                notificationInteractor.notify(MULTIBALL_MIGRATION_NOTIFICATION_ID, notification)
                return
            }

            // Only these two exception types are caught; any other exception propagates out of
            // onMessageReceived.
            try {
                trackMessage(message)
                if (shouldShowNotification(data)) {
                    val topic = data["topic"]
                    // An unknown topic throws, is caught below and logged as non-fatal, and
                    // nothing is shown.
                    val notificationType = NotificationType.fromName(topic)
                        ?: throw NotificationException("No notification type for that server type name: $topic")
                    val channelId = getChannelForNotificationType(notificationType)

                    // A new factory and builder is made for each message and bound to the chosen
                    // channel, so no builder state carries over between messages.
                    val factory = ForzaNotificationFactory(
                        notificationIntentBuilder = ForzaNotificationIntentBuilderImpl(
                            context = applicationContext,
                            deepLinkingIntentFactory = deepLinkingIntentFactory,
                            navigationIntentFactory = navigationIntentFactory
                        ),
                        notificationBuilder = ForzaNotificationBuilderImpl(
                            builder = NotificationCompat.Builder(applicationContext, channelId),
                            context = applicationContext,
                            notificationService = notificationService,
                            settings = settings
                        )
                    )
                    // The ad-free and betting checks are passed by reference for parseAds to
                    // evaluate; the result may be null, as the ads?. below shows.
                    val ads = data.parseAds(
                        gson,
                        subscriptionInteractor::isAdFree,
                        bettingSettings::isBettingAllowed
                    )
                    // isSweden decides whether coupon content is shown in the notification.
                    val couponsContent = getCouponsContent(
                        context = applicationContext,
                        showNotificationContent = isSweden,
                        couponsService = couponsService,
                        multiballDataSource = multiballDataSource,
                        data = data
                    )
                    // Goal notifications group with an earlier one that had the same
                    // notification_id. For example, the first goal with id "abc" is not in the
                    // cache, so it is built ungrouped and "abc" is stored; a later goal with "abc"
                    // is built with groupWithPrevious = true.
                    val notification = if (topic == "goal") {
                        val notificationId = data["notification_id"]
                        val buildNotification = factory.buildNotification(
                            type = notificationType,
                            data = data,
                            ads = ads,
                            matchCouponNotification = couponsContent,
                            groupWithPrevious = notificationId != null && notificationId in notificationIdCache.getIds()
                        )

                        // Stored only after building, so the check above sees earlier messages
                        // only; a message without an id is never cached.
                        notificationId?.let { notificationIdCache.putId(it) }
                        buildNotification
                    } else {
                        factory.buildNotification(
                            type = notificationType,
                            data = data,
                            ads = ads,
                            matchCouponNotification = couponsContent,
                            groupWithPrevious = false
                        )
                    }

                    // The ID comes from the payload, so a repeated ID replaces the notification
                    // already shown.
                    notificationInteractor.notify(getNotificationId(data), notification)

                    // Reached only if building and posting did not throw, so a failed notification
                    // triggers no ad tracking.
                    ads?.trackingUrl?.let { trackAdUrl(scope, dispatchers, okHttpClient, it) }
                }
            } catch (e: NotificationException) {
                Logger.tag("").error(e)
                analyticsEngine.track(NonFatalError(e))
            } catch (e: DuplicateNotificationException) {
                // Duplicates are reported through analytics only and are not logged as errors.
                trackDuplicateMessage(message)
            }
        }
    }

    /**
     * The Intercom token is updated at once; the backend reset runs on the IO dispatcher.
     */
    override fun onNewToken(newToken: String) {
        Logger.tag("").debug("onNewToken")
        intercomPushClient.sendTokenToIntercom(application, newToken)
        scope.launch(dispatchers.io) {
            val oldToken = fcmSettings.fcmToken
            // A reason stored by resetToken takes priority; otherwise no saved token means INSTALL
            // and an existing one means TOKEN_CHANGED.
            val resetReason = fcmSettings.resetReason ?: when (oldToken) {
                null -> ResetReason.INSTALL
                else -> ResetReason.TOKEN_CHANGED
            }
            runCatching {
                notificationSubscriptionService.reset(newToken, oldToken, resetReason).await()
            }.onSuccess {
                // The token is saved and the reason cleared only on success; after a failure, the
                // next onNewToken still sees the old token and the pending reason.
                fcmSettings.saveToken(newToken)
                fcmSettings.resetReason = null
                Logger.debug("ForzaFirebaseMessagingService, New token reset success")
                crashlytics.trackEvent("Token reset success. Reason: $resetReason")
            }.onFailure { e ->
                Logger.error(e)
                analyticsEngine.track(NonFatalError(e))
                Logger.debug("ForzaFirebaseMessagingService, New token reset fail")
            }
        }
    }
}

// Deletes the current FCM token and fetches a new one, reporting the outcome to Crashlytics.
suspend fun FirebaseMessaging.resetToken(
    settings: FcmSettings,
    tracker: CrashlyticsTracker,
    reason: ResetReason,
): Result<String> {
    // The reason is written before deleteToken, so the onNewToken call that the new token triggers
    // can read it; on success the Result holds the new token string.
    val result = withContext(Dispatchers.IO) {
        runCatching {
            settings.resetReason = reason
            deleteToken().await()
            token.await()
        }.also {
            it.onSuccess { tracker.trackEvent("Token reset requested. Reason: $reason") }
            // A failure goes to the tracker as an exception and a success as an event; either way
            // the Result is returned unchanged.
            it.exceptionOrNull()?.let { tracker.trackException(it) }
        }
    }

    return result
}

/**
 * Wraps the suspend version in callbacks for callers outside coroutines and returns the launched
 * Job.
 */
fun FirebaseMessaging.resetToken(
    scope: CoroutineScope,
    fcmSettings: FcmSettings,
    crashlytics: CrashlyticsTracker,
    reason: ResetReason,
    onSuccess: Consumer<Unit>,
    onFailure: Consumer<Throwable>
) = scope.launch {
    // Exactly one callback runs, on the main thread, depending on whether the Result succeeded.
    resetToken(fcmSettings, crashlytics, reason)
        .also { if (it.isSuccess) withContext(Dispatchers.Main) { onSuccess.accept(Unit) } }
        .onFailure {
            withContext(Dispatchers.Main) {
                onFailure.accept(it)
            }
        }
}
