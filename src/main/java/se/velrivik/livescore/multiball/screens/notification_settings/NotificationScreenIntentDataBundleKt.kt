/*
 * Converts domain NotificationScreenIntentData into its parcelable bundle counterpart. Each
 * variant maps one to one, and the entity or match id is carried across unchanged.
 */
@file:JvmName("NotificationScreenIntentDataBundleKt")

package se.velrivik.livescore.multiball.screens.notification_settings

import se.velrivik.livescore.domain.NotificationScreenIntentData

fun NotificationScreenIntentData.toBundle() : NotificationScreenIntentDataBundle {
    return when (this) {
        is NotificationScreenIntentData.NotificationEntity -> NotificationScreenIntentDataBundle.NotificationEntity(entity)
        is NotificationScreenIntentData.MatchId -> NotificationScreenIntentDataBundle.MatchId(matchId)
    }
}
