/*
 * Notification setup states of an entity, NONE being the default.
 */
package se.velrivik.livescore.domain.notifications

enum class NotificationStatus {
    NONE,
    DEFAULT,
    CUSTOMIZE
}
