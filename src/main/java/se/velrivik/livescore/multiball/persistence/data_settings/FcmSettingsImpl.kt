/*
 * Keeps FCM state in the preferences it is given: the token, the reset reason stored by its remote
 * name, and the last pulse time. shouldPulseBackend compares the last pulse time with the current
 * time.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

import se.velrivik.livescore.domain.notifications.ResetReason
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.time.TimeProvider

class FcmSettingsImpl(private val fcmPreferences: Preferences,
                      private val timeProvider: TimeProvider) : FcmSettings {
    /**
     * Read only once, at construction. saveToken writes to preferences and also updates this
     * field, so later reads never go back to preferences.
     */
    override var fcmToken
            = fcmPreferences.getString(FCM_TOKEN_KEY)

    override var resetReason: ResetReason?
        get() = ResetReason.fromString(fcmPreferences.getString(RESET_REASON_KEY))
        set(value) {
            fcmPreferences.putString(RESET_REASON_KEY, value?.remoteName)
        }

    override val shouldPulseBackend: Boolean
        get() {
            val lastPulseTime = fcmPreferences.getLong(LAST_PULSE_TIME_KEY, -1L)
            // -1 means no pulse time was ever saved, so the backend is pulsed on the first check.
            return if (lastPulseTime == -1L) {
                true
            } else {
                (timeProvider.now() - lastPulseTime).let(timeProvider::durationOf).toHours() > 23
            }
        }

    override fun savePulseTime() {
        fcmPreferences.putLong(LAST_PULSE_TIME_KEY, timeProvider.now())
    }

    override fun saveToken(fcmToken: String) {
        fcmPreferences.putString(FCM_TOKEN_KEY, fcmToken)
        this.fcmToken = fcmToken
    }
}
