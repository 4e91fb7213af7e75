package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.Media
import se.velrivik.livescore.multiball.api.model.entities.Video

/**
 * Video media is always marked not viewed, and both ids are widened to Long.
 */
fun Video.toDomainMedia() = Media(
    id = videoId.toLong(),
    contentType = contentType,
    createdAt = createdAt.millis,
    matchId = matchId.toLong(),
    official = official,
    thumbnailUrl = thumbnailUrl,
    title = title,
    url = url,
    hasBeenViewed = false,
)
