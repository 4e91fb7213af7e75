/*
 * Serializable wrapper around a required list of MatchTvListing entries.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class MatchTvListings(
    val tvListings: List<MatchTvListing>
)
