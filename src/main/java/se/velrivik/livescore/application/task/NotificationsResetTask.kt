/*
 * Keeps the stored FCM token in step with the token Firebase Messaging reports, working in one
 * coroutine on the IO dispatcher of the injected scope. If the notification function is disabled,
 * nothing runs. If the stored and actual tokens differ, the subscription service is reset, then
 * the new token is saved and any pending reset reason is cleared. If they match and the settings
 * ask for a pulse, the backend is pinged and may request a token reset. A missing stored token on
 * a day other than the sign-up day is reported as a non-fatal exception.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.tasks.await
import logging.Logger
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.domain.notifications.ResetReason
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.multiball.persistence.data_settings.error.NullFcmTokenException
import se.velrivik.livescore.multiball.persistence.data_settings.signUpZonedDateTime
import se.velrivik.livescore.notifications.NotificationSubscriptionService
import se.velrivik.livescore.notifications.resetToken
import se.velrivik.livescore.time.TimeProvider

class NotificationsResetTask(
    private val fcmSettings: FcmSettings,
    private val notificationSubscriptionService: NotificationSubscriptionService,
    private val timeProvider: TimeProvider,
    private val dataSettings: DataSettings,
    private val phoneServicesSettings: PhoneServicesSettings,
    private val crashlytics: CrashlyticsTracker,
    private val scope: CoroutineScope
) : ApplicationTask {

    /**
     * Obtained once, when the task is constructed.
     */
    private val messaging = FirebaseMessaging.getInstance()

    /**
     * Returns silently when no sign-up time is stored. For example, a user who signed up yesterday
     * and still has no token is reported, while a user who signed up today is not.
     */
    private fun trackIfThereIsPotentialFcmTokenError() {
        val signUpZonedDateTime = dataSettings.signUpZonedDateTime ?: return

        val currentDate = timeProvider.nowDate()
        val signupDate = signUpZonedDateTime.toLocalDate()

        // if signupDate != current date
        if (signupDate != currentDate) {
            val msg = "deviceToken is null but signup date is not equal current date.\n" +
                    "SignupDate = $signupDate \n" +
                    "Current date = $currentDate."
            // Created only to be sent to Crashlytics and the log; it is never thrown.
            NullFcmTokenException(msg)
                .also {
                    crashlytics.trackException(it)
                    Logger.logThrowableWithMessage(it, msg)
                }
        }
    }

    override fun start(app: Application) {
        scope.launch(Dispatchers.IO) {
            if (!phoneServicesSettings.getState().isNotificationFunctionEnabled)
                return@launch

            val storedToken = fcmSettings.fcmToken
            // Reporting does not stop the flow: a null stored token still goes on to fetch the
            // actual token and counts as a mismatch.
            if (storedToken == null) {
                trackIfThereIsPotentialFcmTokenError()
            }
            // A failure while fetching the token, resetting, pulsing or resetting the token is
            // logged and reported here instead of leaving the coroutine.
            runCatching {
                val actualToken = messaging.getToken().await()

                if (storedToken != actualToken) {
                    // A previously stored reason takes precedence. Otherwise a null stored token
                    // gives INSTALL, and a differing non-null one gives TOKEN_CHANGED.
                    val resetReason = fcmSettings.resetReason ?: if (storedToken == null) {
                        ResetReason.INSTALL
                    } else {
                        ResetReason.TOKEN_CHANGED
                    }
                    notificationSubscriptionService.reset(actualToken, storedToken, resetReason).await()
                    // Runs only after the backend reset completes. If the reset fails, the old
                    // token stays stored and the mismatch is seen again on the next start.
                    fcmSettings.saveToken(actualToken)
                    fcmSettings.resetReason = null
                } else if (fcmSettings.shouldPulseBackend && storedToken != null) {
                    // The null check guarantees the pulse is sent with a real stored token.
                    val shouldReset = notificationSubscriptionService.pulse(storedToken).awaitFirst()
                    if (shouldReset) {
                        messaging.resetToken(fcmSettings, crashlytics, ResetReason.REQUESTED)
                    }
                }
            }.onFailure {
                Logger.logThrowable(it)
                crashlytics.trackException(it)
            }
        }
    }
}
