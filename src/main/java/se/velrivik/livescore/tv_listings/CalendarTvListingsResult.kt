/*
 * Outcome of a calendar listings request: either idle, or listings grouped by match id.
 */
package se.velrivik.livescore.tv_listings

import se.velrivik.livescore.tv_listings.model.TvListing

sealed class CalendarTvListingsResult {

    object Idle : CalendarTvListingsResult()

    data class Success(val tvListingsByMatchId: Map<Long, List<TvListing>>) : CalendarTvListingsResult()
}
