/*
 * Holds the notification settings as one serializable value, and the defaults let a decoded object
 * stand in for fields that are absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
internal data class NotificationsConfig(
    val version : Int = 0,
    val available: Boolean = false,
    val enabled: Boolean = false,
    val token: NotificationToken = NotificationToken.Empty,
    val subscriptions: Set<ExtendedSubscription> = setOf(),
    val syncedSubscriptions: Set<ExtendedSubscription> = setOf(),
    val mutedSubscriptions: Set<ExtendedSubscription> = setOf(),
) {
    /**
     * The text starts with "Notifications(" rather than the class name, and it lists every
     * property, token included.
     */
    override fun toString(): String =
        "Notifications(version=$version, available=$available, enabled=$enabled, token=$token" +
            ", subscriptions=$subscriptions, syncedSubscriptions=$syncedSubscriptions" +
            ", mutedSubscriptions=$mutedSubscriptions)"
}
