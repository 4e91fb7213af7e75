package se.velrivik.livescore.notifications

import se.velrivik.livescore.domain.notifications.ResetReason
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings

/**
 * Registers a push token with the push server (RegistrationIntentService, on its worker thread): a
 * token other than the one kept resets the subscriptions to it, as a new Firebase token does, and is
 * then kept. A failed reset throws, and the token is not kept.
 */
class PushRegistrationService(
    private val fcmSettings: FcmSettings,
    private val subscriptionService: NotificationSubscriptionService,
) {

    fun register(token: String) {
        val previous = fcmSettings.fcmToken
        if (previous == token) return
        val reason = fcmSettings.resetReason ?: if (previous == null) ResetReason.INSTALL else ResetReason.TOKEN_CHANGED
        subscriptionService.reset(token, previous, reason).blockingAwait()
        fcmSettings.saveToken(token)
        fcmSettings.resetReason = null
    }
}
