/*
 * Three-valued enum of pending subscription actions, with NONE as the explicit no-action value.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

enum class PendingNotificationSubscriptionAction {
    ADD,
    REMOVE,
    NONE,
}
