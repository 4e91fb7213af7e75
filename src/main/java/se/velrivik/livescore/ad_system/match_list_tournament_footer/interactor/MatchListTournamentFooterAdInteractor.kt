/*
 * Contract for pushing footer-ad requests and observing, after each request, a map of footer-ad
 * results keyed by tournament id.
 */
package se.velrivik.livescore.ad_system.match_list_tournament_footer.interactor

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdRequest
import se.velrivik.livescore.ad_system.match_list_tournament_footer.model.MatchListTournamentFooterAdResult

interface MatchListTournamentFooterAdInteractor {
	fun emitRequest(request: MatchListTournamentFooterAdRequest)
	fun observeResultUpdates(): Observable<Map<Long, MatchListTournamentFooterAdResult>>
}
