/*
 * Preference keys FcmSettingsImpl uses for token, pulse time and reset reason.
 */
package se.velrivik.livescore.multiball.persistence.data_settings

internal const val FCM_TOKEN_KEY = "instanceid_gcm_token"
internal const val LAST_PULSE_TIME_KEY = "last_pulse_time"
internal const val RESET_REASON_KEY = "reset_reason"
