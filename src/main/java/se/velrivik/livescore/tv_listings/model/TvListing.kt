/*
 * Domain model pairing a TV channel with an optional stream URL.
 */
package se.velrivik.livescore.tv_listings.model

data class TvListing(
    val tvChannel: TvChannel,
    val streamUrl: String?
)
