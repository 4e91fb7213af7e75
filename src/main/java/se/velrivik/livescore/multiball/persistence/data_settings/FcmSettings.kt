package se.velrivik.livescore.multiball.persistence.data_settings

import se.velrivik.livescore.domain.notifications.ResetReason

/**
 * Persisted FCM state: token, reset reason and last backend pulse time.
 */
interface FcmSettings {

    fun saveToken(token: String)

    val fcmToken: String?

    /**
     * Stores the current time as the last time the backend was pulsed
     */
    fun savePulseTime()

    var resetReason: ResetReason?
    val shouldPulseBackend: Boolean
}
