/*
 * Feeds each pushed calendar date to the repository and streams the wrapped result, while
 * single-match lookups pass straight through.
 */
package se.velrivik.livescore.tv_listings

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.tv_listings.model.TvListing

class TvListingsInteractorImpl(private val repository: TvListingsRepository) : TvListingsInteractor {

    /**
     * Keeps no history, so requests emitted before anyone subscribes are dropped.
     */
    private val relay = PublishRelay.create<CalendarTvListingsRequest>()

    override fun emitCalendarRequest(request: CalendarTvListingsRequest) {
        relay.accept(request)
    }

    /**
     * switchMap abandons a pending fetch when a newer date arrives, so a stale result never
     * follows a newer one.
     */
    override fun observeCalendarTvListings(): Observable<CalendarTvListingsResult> = relay
        .switchMap { request ->
            repository.getTvListingsForDate(request.date)
                .map<CalendarTvListingsResult> { CalendarTvListingsResult.Success(it) }
                .toObservable()
        }

    override fun getTvListingsForMatch(matchId: Long): Single<List<TvListing>> =
        repository.getTvListingsForMatch(matchId)
}
