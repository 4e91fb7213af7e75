/*
 * Converts notification entities between the database entity and the domain class of the same
 * name, so the database type is written with its full package name.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.notifications.NotificationEntity

internal fun se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationEntity.fromDb() = NotificationEntity(
    id = id,
    type = type,
    name = name,
    status = status,
    relatedEntities = relatedEntities,
    iconUrl = iconUrl
)

/**
 * Mirror of fromDb: it copies the same six fields in the opposite direction.
 */
internal fun NotificationEntity.toDb() = se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationEntity(
    id = id,
    type = type,
    name = name,
    status = status,
    relatedEntities = relatedEntities,
    iconUrl = iconUrl
)
