package se.velrivik.livescore.notifications

import android.content.SharedPreferences
import se.velrivik.livescore.domain.notifications.ResetReason
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.SettingsHelper

/**
 * Registers a push token with the push server (RegistrationIntentService, on its worker thread): a
 * token other than the one kept resets the subscriptions to it, as a new Firebase token does, and is
 * then kept. A failed reset throws, and the token is not kept. The older C2DM receiver hands its
 * registration results here too (onRegistered, onUnregistered), on the main thread.
 */
class PushRegistrationService(
    private val fcmSettings: FcmSettings,
    private val subscriptionService: NotificationSubscriptionService,
    private val settings: SharedPreferences,
) {

    fun register(token: String) {
        val previous = fcmSettings.fcmToken
        if (previous == token) return
        val reason = fcmSettings.resetReason ?: if (previous == null) ResetReason.INSTALL else ResetReason.TOKEN_CHANGED
        subscriptionService.reset(token, previous, reason).blockingAwait()
        fcmSettings.saveToken(token)
        fcmSettings.resetReason = null
    }

    /** A new registration id: registered off the main thread; a failure leaves the push unregistered. */
    fun onRegistered(token: String) {
        Thread {
            val registered = runCatching { register(token) }.isSuccess
            SettingsHelper.setSentTokenToServer(settings, registered)
        }.start()
    }

    /** The registration is gone: the push counts as unregistered until a new id comes. */
    fun onUnregistered() {
        SettingsHelper.setSentTokenToServer(settings, false)
    }
}
