/*
 * Contract for pushing match list ad requests in and observing the resulting ad outcomes.
 */
package se.velrivik.livescore.screens.calendar.match_list_ad.interactor

import io.reactivex.Observable

interface MatchListAdInteractor {

    fun emitRequest(request: MatchListAdRequest)

    fun observeResultUpdates(): Observable<MatchListAdResult>
}
