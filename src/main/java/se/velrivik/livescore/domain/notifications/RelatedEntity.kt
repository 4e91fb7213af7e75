/*
 * Id-and-type link to another entity; toEntity turns it into a NotificationEntity with default
 * name and NONE status.
 */
package se.velrivik.livescore.domain.notifications

import java.io.Serializable

data class RelatedEntity(
    val id: Long,
    val type: NotificationEntityType
) : Serializable

fun RelatedEntity.toEntity() =
    NotificationEntity(
        id = id,
        type = type,
        status = NotificationStatus.NONE
    )
