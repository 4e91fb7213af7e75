package se.velrivik.livescore.domain

/**
 * National teams always use the region flag, even when they have a badge, and a missing image
 * yields an empty string.
 */
fun TeamContract.getImageUrl(): String =
    (if (isNational) region.flagImage?.thumbnail else badgeImage?.thumbnail) ?: ""

fun TeamContract.getTinyBadgeUrl(): String =
    (if (isNational) region.flagImage?.thumbnail else badgeImage?.tiny) ?: ""
