/*
 * For a successful matches cache result, requests the match-of-the-day ad and then the tournament
 * footer ad from the view model, both built from that result.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.repository.MatchesCacheResult

class SubscribeForAdsCacheResultHandler(private val viewModel: MatchListViewModelImpl) :
    ((MatchesCacheResult.Success) -> Unit) {
    override fun invoke(cacheResult: MatchesCacheResult.Success) {
        viewModel.emitMatchOfTheDayAdRequest(cacheResult)
        viewModel.emitTournamentFooterAdRequest(cacheResult)
    }
}
