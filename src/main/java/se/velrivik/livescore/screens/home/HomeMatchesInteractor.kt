/*
 * Contract for the home screen's match data: one combined result stream, plus triggers for ad and
 * match requests.
 */
package se.velrivik.livescore.screens.home

import io.reactivex.Observable
import se.velrivik.livescore.screens.home.model.MatchesRequest
import se.velrivik.livescore.screens.home.model.ResultBundle

interface HomeMatchesInteractor {

    fun observeMatches(): Observable<ResultBundle>

    fun emitAdRequest()

    fun emitMatchesRequest(matchesRequest: MatchesRequest)
}
