/*
 * Loads TV listings either for a date, grouped by match id, or for one match.
 */
package se.velrivik.livescore.tv_listings

import io.reactivex.Single
import se.velrivik.livescore.tv_listings.model.TvListing

interface TvListingsRepository {
    fun getTvListingsForDate(date: String): Single<Map<Long, List<TvListing>>>
    fun getTvListingsForMatch(matchId: Long): Single<List<TvListing>>
}
