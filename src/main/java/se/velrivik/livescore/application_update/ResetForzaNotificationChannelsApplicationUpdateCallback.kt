/*
 * On update, asks the NotificationInteractor to delete and recreate the app's notification
 * channels, but skips this on devices below Android 8.0.
 */
package se.velrivik.livescore.application_update

import android.app.Application
import android.os.Build

import se.velrivik.livescore.core.application.ApplicationUpdateCallback
import se.velrivik.livescore.notifications.core.NotificationInteractor

class ResetForzaNotificationChannelsApplicationUpdateCallback(
    private val notificationInteractor: NotificationInteractor,
) : ApplicationUpdateCallback {

    override val fromVersionCode: Int = 579

    override suspend fun onApplicationUpdated(application: Application) {
        // Notification channels exist only from API 26 (O), so older devices return early with
        // nothing to reset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        notificationInteractor.deleteAllAndCreateForzaNotificationChannels()
    }
}
