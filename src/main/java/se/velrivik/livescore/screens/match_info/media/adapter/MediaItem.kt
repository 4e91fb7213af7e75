package se.velrivik.livescore.screens.match_info.media.adapter

import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.domain.Media as DomainMedia
import se.velrivik.livescore.multiball.persistence.core.database.entities.Media

/**
 * The rows of the match media list: a loading row, one row per media item, the row shown when
 * there is no media, and an advert row.
 */
sealed class MediaItem {

    object Progress : MediaItem()

    data class Content(val payload: DomainMedia) : MediaItem()

    object EmptyStub : MediaItem()

    data class Advert(val ad: ForzaAdContract) : MediaItem()
}

/**
 * A stored media row as a list item, every field carried over.
 */
fun Media.toDomain(): MediaItem = MediaItem.Content(
    DomainMedia(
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
)
