/*
 * Contract for match list ads: submit a date and odds-tab request, then observe results tagged
 * with their impression status.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_list

import io.reactivex.Observable

import se.velrivik.livescore.screens.match_list.interactor.ad.AdImpressionStatusHandler

interface MatchListAdInteractor : AdImpressionStatusHandler {
  fun emitRequest(request: MatchListAdRequest)
  fun observeResultUpdates(): Observable<MatchListAdHolder>
}
