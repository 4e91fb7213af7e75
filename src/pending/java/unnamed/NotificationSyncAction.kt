/*
 * Re-registers the current user's push token with the server, then records the subscriptions in
 * the user data store and logs a sync event. When user feedback is requested, it shows one
 * notification through the given notifier for progress, failure or success. A missing token or a
 * failed registration posts the error notification and returns early, so neither the store update
 * nor the event log happens.
 */
package unnamed

import android.app.Notification
import android.content.Context

/**
 * All three feedback notifications share this id, so each one replaces the one before it instead
 * of stacking.
 */
private const val SYNC_NOTIFICATION_ID = 1061987363

internal suspend fun syncNotifications(
    appComponent: AppComponent,
    showUserFeedback: Boolean,
    notifier: Notifier,
    appContext: Context,
) {
    val userData = appComponent.currentUserData()

    // The notification category depends on the stored notification settings version.
    val category = NotificationCategory.Misc.id(
        userData.notifications.version
    )

    if (showUserFeedback) {
        val notification = NotificationBuilder(appContext, category).apply {
            setChannelIdOrNull(null)
            priority = 0
            this.notification.icon = android.R.drawable.stat_notify_sync
            contentTitle = NotificationBuilder.format(appContext.getString(R.string.notification_sync))
            autoCancel = true
            // The ongoing flag keeps the progress notification in place until a result
            // notification replaces it.
            setFlag(Notification.FLAG_ONGOING_EVENT, true)
        }.build()

        notifier.notify(null, SYNC_NOTIFICATION_ID, notification)
    }

    val token = userData.notifications.token
    // "-" marks a missing push token
    if (token == "-") {
        println("[\uD83D\uDD14] Token doesn't exist")
        if (showUserFeedback) {
            val errorNotification = buildErrorNotification(appContext, category)
            notifier.notify(null, SYNC_NOTIFICATION_ID, errorNotification)
        }
        return
    }

    val subscriptions = userData.notifications.subscriptions
    // The same token goes in both token arguments, tagged as a manual registration; failure comes
    // back as the result's exception rather than being thrown here.
    val onError = appComponent.apiClient.registerPushToken(token, token, "manual", subscriptions)
    val error = onError.exceptionOrNull()
    if (error != null) {
        if (showUserFeedback) {
            val errorNotification = buildErrorNotification(appContext, category)
            notifier.notify(null, SYNC_NOTIFICATION_ID, errorNotification)
        }
        appComponent.logger.error("Notifications sync failed", error)
        return
    }

    // Subscriptions are saved only after registration succeeds, so a failed sync leaves the store
    // unchanged.
    appComponent.userDataStore.update(SubscriptionsMutation(subscriptions, null, 1))

    if (showUserFeedback) {
        // This success notification is built without the ongoing flag or auto-cancel, and it
        // replaces the progress notification under the shared id.
        val notification = NotificationBuilder(appContext, category).apply {
            setChannelIdOrNull(null)
            priority = 0
            this.notification.icon = android.R.drawable.stat_notify_sync_noanim
            contentTitle = NotificationBuilder.format(appContext.getString(R.string.notification_sync))
            contentText = NotificationBuilder.format(appContext.getString(R.string.notification_sync_success))
        }.build()

        notifier.notify(null, SYNC_NOTIFICATION_ID, notification)
    }

    // Only reached on success, so failed or tokenless syncs are never logged as events.
    appComponent.logger.logEvent(
        "SyncNotifications",
        mapOf("reason" to "manual")
    )
}
