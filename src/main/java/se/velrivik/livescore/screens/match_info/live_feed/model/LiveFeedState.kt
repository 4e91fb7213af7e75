/*
 * Holds the TV listings that the live feed shows in one cell.
 */
package se.velrivik.livescore.screens.match_info.live_feed.model

import se.velrivik.livescore.tv_listings.model.TvListing

data class LiveFeedState(
    val tvListings: List<TvListing>,
)
