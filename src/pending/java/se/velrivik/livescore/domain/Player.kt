package se.velrivik.livescore.domain

/**
 * Prefers the thumbnail, then the full image. With no photo it returns an empty string, never
 * null.
 */
fun PlayerContract.getImageUrl() = photo?.thumbnail ?: photo?.full ?: ""
