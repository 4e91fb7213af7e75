/*
 * Integer status codes read by setNotificationsStatus; any other value shows as off.
 */
package se.velrivik.livescore.actionbar

object NotificationProviderStatus {
    const val NO_NOTIFICATIONS = 0
    const val HAS_NOTIFICATIONS = 1
    const val MUTED_NOTIFICATIONS = 2
}
