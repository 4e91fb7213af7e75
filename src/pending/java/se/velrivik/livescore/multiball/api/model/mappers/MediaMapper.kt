/*
 * Translates an API Media entity into the domain Media, passing it to the constructor in
 * positional order. Enum fields are mapped value by value with a fallback, and the subType string
 * is matched against four known strings, with anything else, null included, becoming UNKNOWN.
 * Nullable flags such as featured, paid, live and free default to false. Because the arguments are
 * positional, any change to the domain constructor's parameter order must be mirrored here.
 */
package se.velrivik.livescore.multiball.api.model.mappers

import se.velrivik.livescore.domain.MediaSubType
import se.velrivik.livescore.multiball.api.model.entities.Media

fun Media.toDomain(): se.velrivik.livescore.domain.Media {
    return se.velrivik.livescore.domain.Media(
            id,
            when (browserType){
                // Browser types map by matching name, and any other value opens in-app.
                se.velrivik.livescore.multiball.api.model.entities.MediaBrowserType.IN_APP -> se.velrivik.livescore.domain.MediaBrowserType.IN_APP
                se.velrivik.livescore.multiball.api.model.entities.MediaBrowserType.FAKE -> se.velrivik.livescore.domain.MediaBrowserType.FAKE
                se.velrivik.livescore.multiball.api.model.entities.MediaBrowserType.SYSTEM -> se.velrivik.livescore.domain.MediaBrowserType.SYSTEM
                else -> se.velrivik.livescore.domain.MediaBrowserType.IN_APP
            },
            date,
            relatedId,
            index,
            isFeatured ?: false,
            imageUrl,
            isPaid ?: false,
            source,
            sourceName,
            isLive ?: false,
            status,
            when (subType) {
                "prematch" -> MediaSubType.PRE_MATCH
                "nike_recap" -> MediaSubType.NIKE_RECAP
                "nike_prematch" -> MediaSubType.NIKE_PRE_MATCH
                "recap" -> MediaSubType.RECAP
                else -> MediaSubType.UNKNOWN
            },
            description,
            title,
            when (type) {
                // Media types map one-to-one by name, and any value not listed falls back to
                // UNKNOWN. The raw type string is still passed as the last argument.
                se.velrivik.livescore.multiball.api.model.entities.MediaType.UNKNOWN -> se.velrivik.livescore.domain.MediaType.UNKNOWN
                se.velrivik.livescore.multiball.api.model.entities.MediaType.VIDEO -> se.velrivik.livescore.domain.MediaType.VIDEO
                se.velrivik.livescore.multiball.api.model.entities.MediaType.ARTICLE -> se.velrivik.livescore.domain.MediaType.ARTICLE
                se.velrivik.livescore.multiball.api.model.entities.MediaType.PODCAST -> se.velrivik.livescore.domain.MediaType.PODCAST
                se.velrivik.livescore.multiball.api.model.entities.MediaType.COMMENTARY -> se.velrivik.livescore.domain.MediaType.COMMENTARY
                se.velrivik.livescore.multiball.api.model.entities.MediaType.STREAM -> se.velrivik.livescore.domain.MediaType.STREAM
                se.velrivik.livescore.multiball.api.model.entities.MediaType.OTHER -> se.velrivik.livescore.domain.MediaType.OTHER
                else -> se.velrivik.livescore.domain.MediaType.UNKNOWN
            },
            url,
            isFree ?: false,
            false,
            0,
            type.rawType
    )
}
