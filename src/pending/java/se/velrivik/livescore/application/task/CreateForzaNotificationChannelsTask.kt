package se.velrivik.livescore.application.task

import android.app.Application
import android.os.Build
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.notifications.core.ForzaNotificationChannel
import se.velrivik.livescore.notifications.core.NotificationInteractor
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.locale.CountryHelper

class CreateForzaNotificationChannelsTask(
    private val schedulers: SchedulersFactory,
    private val countryHelper: CountryHelper,
    private val preferences: Preferences,
    private val notificationInteractor: NotificationInteractor
) : ApplicationTask {

    override fun start(app: Application) {
        // Notification channels exist only from API 26, so older versions skip this task.
        if (Build.VERSION.SDK_INT < 26) return
        // The work runs on the io scheduler, so start returns before any channel is created.
        schedulers.io().scheduleDirect {
            val localeString = countryHelper.localeString
            val notificationChannelsLocale = preferences.getString(PREFERENCE_NOTIFICATION_CHANNELS_LOCALE)
            // Rebuild when the current locale differs from the stored one, or when the GOAL
            // channel is missing.
            if (localeString != notificationChannelsLocale ||
                notificationInteractor.isNotificationChannelMissing(ForzaNotificationChannel.GOAL.id)
            ) {
                notificationInteractor.deleteAllAndCreateForzaNotificationChannels()
                // The locale is stored only after the rebuild call returns, so if that call
                // throws, the check fails again on the next start.
                preferences.putString(PREFERENCE_NOTIFICATION_CHANNELS_LOCALE, localeString)
            }
        }
    }
}
