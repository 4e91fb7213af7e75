/*
 * Serializable notification target in which only id and type are required. @JvmOverloads lets Java
 * callers omit the trailing defaults, and identifier pairs id with type as a key.
 */
package se.velrivik.livescore.domain.notifications

import java.io.Serializable

data class NotificationEntity @JvmOverloads constructor(
    val id: Long,
    val type: NotificationEntityType,
    val name: String = "",
    val status: NotificationStatus = NotificationStatus.NONE,
    val iconUrl: String? = null,
    val relatedEntities: List<RelatedEntity> = listOf(),
) : Serializable {
    data class Identifier(
        val id: Long,
        val type: NotificationEntityType,
    ) : Serializable

    val identifier = Identifier(id, type)
}
