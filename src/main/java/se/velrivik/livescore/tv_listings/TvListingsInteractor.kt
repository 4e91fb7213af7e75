/*
 * Calendar requests are pushed in and answered on a separate stream, while single-match listings
 * are fetched by a one-shot lookup.
 */
package se.velrivik.livescore.tv_listings

import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.tv_listings.model.TvListing

interface TvListingsInteractor {
    fun emitCalendarRequest(request: CalendarTvListingsRequest)
    fun observeCalendarTvListings(): Observable<CalendarTvListingsResult>
    fun getTvListingsForMatch(matchId: Long): Single<List<TvListing>>
}
