/*
 * Turns the daily alarm broadcast into a notification. onReceive takes migration settings and
 * analytics from the application's Kodein container. createAndShowNotification then checks whether
 * a multiball migration is pending. If it is, it logs a cancellation event and posts a
 * notification that opens StartActivity. Otherwise the notification opens a deep link to the news
 * tab. Both paths finish by logging a push-received event tagged as Wi-Fi or mobile.
 */
package se.velrivik.livescore.screens.daily_news

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.activities.StartActivity
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.PushReceivedEvent
import se.velrivik.livescore.analytics.events.crashlytics.multiball_migration.MultiballNotificationIsCancelled
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkSource
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.needToMigrate
import se.velrivik.livescore.notifications.core.ForzaNotificationChannel
import se.velrivik.livescore.notifications.core.NotificationInteractor
import se.velrivik.livescore.notifications.core.NotificationType
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.tracking.Value

// Used both as notification id and as request code of the content intent
private const val DAILY_NEWS_NOTIFICATION_ID = 747342912
/**
 * Kept distinct from the daily news id so that the two notifications, and their content
 * PendingIntents, never replace each other.
 */
private const val MIGRATION_NOTIFICATION_ID = 747342913

class DailyNewsAlarmReceiver : BroadcastReceiver() {

    /**
     * Title, text and icons are the same in both cases. Only the content intent and its request
     * code depend on needToMigrate.
     */
    private fun buildNotification(context: Context, needToMigrate: Boolean): Notification {
        val builder = NotificationCompat.Builder(context, ForzaNotificationChannel.DAILY_NEWS.id)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
            .setContentTitle(context.resources.getString(DailyNewsNotification.title))
            .setContentText(context.resources.getString(DailyNewsNotification.text))
            .setSmallIcon(DailyNewsNotification.iconRes)
            .setLargeIcon(ContextUtil.getDrawableCompat(context, DailyNewsNotification.imageRes).toBitmap())
            .setColor(DailyNewsNotification.iconRes)
        // The request code matches the id later passed to notify, so each kind of notification
        // gets its own PendingIntent.
        builder.setContentIntent(
            PendingIntent.getActivity(
                context, if (needToMigrate) MIGRATION_NOTIFICATION_ID else DAILY_NEWS_NOTIFICATION_ID,
                if (needToMigrate) getStartActivityIntent(context) else getDailyNewsIntent(),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
        return builder.build()
    }

    private fun createAndShowNotification(
        context: Context,
        migrationSettings: MigrationSettings,
        analytics: AnalyticsEngine,
        wifiManager: WifiManager?
    ) {

        val needToMigrate = migrationSettings.multiballMigrationStatus.needToMigrate()

        if (needToMigrate) {
            // A pending migration does not suppress the notification. It only redirects the tap to
            // StartActivity instead of the news tab.
            analytics.track(MultiballNotificationIsCancelled("dailyNews", "dailyNews"))
        }

        val notification = buildNotification(context, needToMigrate)
        // The delegate resolves the interactor from the application's container on first access,
        // in the notify call below.
        val notificationInteractor: NotificationInteractor by (context.applicationContext as KodeinAware).instance()
        notificationInteractor.notify(
            if (needToMigrate) MIGRATION_NOTIFICATION_ID else DAILY_NEWS_NOTIFICATION_ID,
            notification
        )
        // The three nulls fill the event's leading fields. The network type depends only on
        // isConnectedViaWifi.
        analytics.track(
            PushReceivedEvent(
                null, null, null,
                if (isConnectedViaWifi(wifiManager)) Util.NetworkType.WIFI.nameForAnalytics else Util.NetworkType.MOBILE.nameForAnalytics,
                NotificationType.DAILY_NEWS.getName()
            )
        )
    }

    /**
     * Opens the app's switch_tab link, tagged with the news push source and a push-notification
     * referral. CLEAR_TASK combined with NEW_TASK makes the launched activity replace any existing
     * task of the app.
     */
    private fun getDailyNewsIntent() =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("zenromex://switch_tab?source=${DeepLinkSource.NEWS_PUSH.remoteName}")
        ).apply {
            putExtra("intent_extra_referral", Value.PUSH_NOTIFICATION.value)
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

    private fun getStartActivityIntent(context: Context) =
        Intent(context, StartActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    /**
     * Counts as Wi-Fi only when Wi-Fi is enabled and attached to a network. A networkId of -1
     * means there is no current network, and a null manager also yields mobile.
     */
    private fun isConnectedViaWifi(wifiManager: WifiManager?) =
        wifiManager?.isWifiEnabled == true && wifiManager.connectionInfo.networkId != -1

    override fun onReceive(context: Context?, intent: Intent) {
        // With a null context nothing happens, so no notification is posted and no event is
        // tracked.
        context?.also {
            // The application holds the Kodein container; a receiver's own context wraps the app's
            // ContextImpl, which is not KodeinAware.
            val baseContext = it.applicationContext
            val di = (baseContext as KodeinAware).kodein.direct
            createAndShowNotification(
                it,
                di.instance(),
                di.instance(),
                ContextCompat.getSystemService(baseContext, WifiManager::class.java)
            )
        }
    }
}
