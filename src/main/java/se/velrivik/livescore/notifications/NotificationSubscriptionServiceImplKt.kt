/*
 * Formats subscriptions as readable text, one line per entity, for error reports.
 */
package se.velrivik.livescore.notifications

import se.velrivik.livescore.domain.notifications.NotificationSubscription

/**
 * Groups by entity id and type. Example: two categories for id 7 give the line
 * "id=7,type=X,subs=A,B".
 */
internal fun debugMessage(list: List<NotificationSubscription>): String =
    list.groupBy { it.entityId to it.entityType }.map { (key, value) ->
        val subs = value.map { it.notificationCategory }.joinToString(",")
        "id=${key.first},type=${key.second},subs=$subs"
    }.joinToString("\n")
