/*
 * Serializable map from each TvChannel to its list of TV listings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TvListings(
    val tvListings: Map<TvChannel, List<TvListing>>
)
