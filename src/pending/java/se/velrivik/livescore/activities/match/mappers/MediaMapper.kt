/*
 * Builds a domain Media from a legacy Media entity. Most fields are copied unchanged, while
 * browserType, type and subType are translated. Each translation has a fallback branch, so an
 * unmatched value yields a default instead of an exception. subType is matched against exact,
 * case-sensitive strings, so "prematch" becomes PRE_MATCH but "Prematch" becomes UNKNOWN.
 */
package se.velrivik.livescore.activities.match.mappers

import se.velrivik.livescore.domain.MediaBrowserType
import se.velrivik.livescore.domain.MediaSubType
import se.velrivik.livescore.legacy.api.model.entities.Media
import se.velrivik.livescore.legacy.api.model.entities.MediaType
import se.velrivik.livescore.utils.kotlin.exhaustive

fun Media.toMedia(): se.velrivik.livescore.domain.Media = se.velrivik.livescore.domain.Media(
    id = id,
    browserType = when (browserType) {
        // Any browser type other than the three listed reaches the else branch and is treated as
        // IN_APP.
        Media.MediaBrowserType.IN_APP -> MediaBrowserType.IN_APP
        Media.MediaBrowserType.FAKE -> MediaBrowserType.FAKE
        Media.MediaBrowserType.SYSTEM -> MediaBrowserType.SYSTEM
        else -> MediaBrowserType.IN_APP
    }.exhaustive,
    createdAt = createdAt,
    eventId = eventId,

    position = position,
    isPremium = isPremium,
    score = score,
    isShowDisclaimer = isShowDisclaimer,
    source = source,
    sourceName = sourceName,
    isSponsored = isSponsored,
    status = status,
    subType = when (subType) {
        "prematch" -> MediaSubType.PRE_MATCH
        "nike_recap" -> MediaSubType.NIKE_RECAP
        "nike_prematch" -> MediaSubType.NIKE_PRE_MATCH
        "recap" -> MediaSubType.RECAP
        else -> MediaSubType.UNKNOWN
    },
    thumbnail = thumbnail,
    title = title,
    type = when (type) {
        // Legacy types not listed here become UNKNOWN. The source's rawType is still passed
        // through separately, so the unrecognised value is not lost.
        MediaType.VIDEO -> se.velrivik.livescore.domain.MediaType.VIDEO
        MediaType.ARTICLE -> se.velrivik.livescore.domain.MediaType.ARTICLE
        MediaType.PODCAST -> se.velrivik.livescore.domain.MediaType.PODCAST
        MediaType.COMMENTARY -> se.velrivik.livescore.domain.MediaType.COMMENTARY
        MediaType.STREAM -> se.velrivik.livescore.domain.MediaType.STREAM
        MediaType.OTHER -> se.velrivik.livescore.domain.MediaType.OTHER
        else -> se.velrivik.livescore.domain.MediaType.UNKNOWN
    }.exhaustive,
    url = url,
    isUseIcon = isUseIcon,
    hasBeenViewed = hasBeenViewed(),
    duration = duration,
    rawType = rawType
)
