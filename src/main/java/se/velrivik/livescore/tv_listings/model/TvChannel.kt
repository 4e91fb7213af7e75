/*
 * Domain model of a TV channel, with a nullable logo URL.
 */
package se.velrivik.livescore.tv_listings.model

data class TvChannel(
    val id: Long,
    val name: String,
    val logoUrl: String?
)
