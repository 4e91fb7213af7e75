package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.Media
import se.velrivik.livescore.multiball.api.model.entities.Video

/**
 * Video media is always marked not live, and both ids are widened to Long.
 */
fun Video.toDomainMedia() = Media(
    mediaId = id.toLong(),
    mediaType = contentType,
    publicationTime = createdAt.millis,
    matchId = matchId.toLong(),
    isOfficial = official,
    thumbnailUrl = thumbnailUrl,
    title = title,
    url = url,
    isLive = false,
)
