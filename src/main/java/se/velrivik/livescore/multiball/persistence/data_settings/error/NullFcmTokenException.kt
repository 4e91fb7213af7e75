/*
 * Runtime exception with a default message for a null FCM token.
 */
package se.velrivik.livescore.multiball.persistence.data_settings.error

class NullFcmTokenException(message: String = "Fcm token is null.") : RuntimeException(message)
