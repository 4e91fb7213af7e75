/*
 * Maps media items between the database Media entity and the domain Media class; the two share a
 * name, so the domain type is written here with its full package name.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.multiball.persistence.core.database.entities.Media
import se.velrivik.livescore.multiball.persistence.core.database.entities.MediaToWithoutHasBeenViewed

internal fun Media.toDomainMedia() = se.velrivik.livescore.domain.Media(
    id = id,
    contentType = contentType,
    createdAt = createdAt,
    matchId = matchId,
    official = official,
    thumbnailUrl = thumbnailUrl,
    title = title,
    url = url,
    hasBeenViewed = hasBeenViewed
)

internal fun se.velrivik.livescore.domain.Media.toDb() = Media(
    id = id,
    contentType = contentType,
    createdAt = createdAt,
    matchId = matchId,
    official = official,
    thumbnailUrl = thumbnailUrl,
    title = title,
    url = url,
    hasBeenViewed = hasBeenViewed
)

/**
 * Produces a copy that drops the hasBeenViewed flag and keeps the other eight fields unchanged.
 */
internal fun Media.toMediaWithoutHasBeenViewed() = MediaToWithoutHasBeenViewed(
    id = id,
    contentType = contentType,
    createdAt = createdAt,
    matchId = matchId,
    official = official,
    thumbnailUrl = thumbnailUrl,
    title = title,
    url = url
)
