/*
 * Tells the odds interactor whether the odds filter is on. It is on when the selected filters have
 * odds or when the view model is in calendar mode.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.ui.adapter.hasOdds

internal class OddsFilterEnabled(private val viewModel: MatchListViewModelImpl) : (MatchListState.Content) -> Unit {
    override fun invoke(content: MatchListState.Content) {
        viewModel.matchesOddsInteractor.oddsFilterEnabled(content.selectedFilters.hasOdds || viewModel.isCalendarMode)
    }
}
