/*
 * Maps notification types to Android channel ids and pulls a numeric id out of push payload data.
 * Two parallel lookups exist, one for the core types and one for the older model types, each over
 * its own channel enum.
 */
package se.velrivik.livescore.notifications

import kotlin.math.max
import se.velrivik.livescore.notifications.core.ForzaNotificationChannel
import se.velrivik.livescore.notifications.core.NotificationException
import se.velrivik.livescore.notifications.core.NotificationType

@Throws(NotificationException::class)
fun getChannelForNotificationType(notificationType: NotificationType): String {
    // Takes the first channel in enum order whose type set contains the given type, so a type
    // listed in two channels always maps to the earlier one. If no channel matches, the lookup
    // throws instead of returning a default.
    return ForzaNotificationChannel.values()
        .find { channel -> channel.notificationTypes.contains(notificationType) }
        ?.id ?: throw NotificationException("No channel for notification type: $notificationType")
}

/** The same lookup over the older channels of this package, for the older notification types. */
@Throws(se.velrivik.livescore.notifications.NotificationException::class)
fun getChannelForNotificationType(notificationType: se.velrivik.livescore.model.NotificationType): String {
    return se.velrivik.livescore.notifications.ForzaNotificationChannel.values()
        .find { channel -> channel.notificationTypes.contains(notificationType) }
        ?.id ?: throw se.velrivik.livescore.notifications.NotificationException("No channel for notification type: $notificationType")
}

fun getNotificationId(data: Map<String, String> = emptyMap()): Int {
    // Keys are tried in order, and a key whose value is absent or not an integer falls through to
    // the next. Example: {"transfer_rumour_id":"12","id":"7"} gives 12.
    val value = data["transfer_rumour_id"]?.toIntOrNull()
        ?: data["question_id"]?.toIntOrNull()
        ?: data["id"]?.toIntOrNull()
        ?: 0

    // Negative ids are clamped to zero. Example: {"question_id":"abc","id":"-5"} skips
    // question_id, parses -5 and returns 0.
    return max(value, 0)
}
