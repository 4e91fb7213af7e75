/*
 * Stamps a sign-up time and tracks a new-user event when the user is not yet signed up. It then
 * attaches the device model, locale and user id to crash reports and sends the user id as an
 * analytics user property.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import android.os.Build
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.crashlytics.Crashlytics
import se.velrivik.livescore.analytics.events.amazon.SubmitNewUser
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.analytics.events.firebase.UserPropertyEvent
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.isUserSignedUp
import se.velrivik.livescore.multiball.persistence.data_settings.signUpEpochMillis
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper

class SignUpUserTask(
    private val analyticsEngine: AnalyticsEngine,
    private val userIdCache: UserIdCache,
    private val crashlytics: Crashlytics,
    private val countryHelper: CountryHelper,
    private val dataSettings: DataSettings,
    private val timeProvider: TimeProvider,
) : ApplicationTask {

    /**
     * Runs the action and tracks any thrown exception as a NonFatalError instead of rethrowing it.
     * This way one failing crash-report call does not stop the ones after it.
     */
    private fun executeSafely(action: () -> Unit) {
        runCatching {
            action()
        }.onFailure {
            analyticsEngine.track(NonFatalError(it))
        }
    }

    override fun start(app: Application) {

        val userId = userIdCache.id
        // SubmitNewUser is tracked only on this branch, together with the sign-up timestamp from
        // the time provider.
        if (!dataSettings.isUserSignedUp) {
            dataSettings.signUpEpochMillis = timeProvider.now()
            analyticsEngine.track(SubmitNewUser())
        }

        executeSafely {
            // Falls back to N/A when the model string is null.
            crashlytics.setString("deviceModel", Build.MODEL ?: "N/A")
        }
        executeSafely {
            crashlytics.setString("locale", countryHelper.localeString)
        }
        executeSafely {
            crashlytics.setUserIdentifier(userId)
        }
        // Not wrapped in executeSafely, so a failure here propagates out of start.
        analyticsEngine.track(UserPropertyEvent("user_id", userId))
    }
}
