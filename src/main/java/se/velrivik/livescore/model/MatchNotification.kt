package se.velrivik.livescore.model

import java.util.Objects
import se.velrivik.livescore.notifications.core.NotificationType

/**
 * A push notification received for a match, as NotificationDao stores it (one row each) and
 * ForzaNotificationBuilderImpl builds it. Two are equal when they tell the same event (match,
 * event, type and texts); id, time, keys, message id and sender are left out, so a push that
 * arrives again equals its stored row.
 */
class MatchNotification(
    var time: Long? = null,
    var matchId: Long? = null,
    var header: String = "",
    var body: String = "",
    var extraBody: String? = null,
    var adText: String? = null,
    var type: NotificationType? = null,
    var eventId: Long? = null,
    var titleKey: String? = null,
    var bodyKey: String? = null,
) {
    var id: Long? = null
    var messageId: String? = null
    var sender: String? = null

    override fun equals(other: Any?): Boolean = other is MatchNotification && matchId == other.matchId &&
        eventId == other.eventId && type == other.type && header == other.header && body == other.body &&
        extraBody == other.extraBody && adText == other.adText

    override fun hashCode(): Int = Objects.hash(matchId, eventId, type, header, body, extraBody, adText)
}
