/*
 * Handles a page refresh according to the state captured at construction. Without content, the
 * state resets to Init for the action's date. With content, the matches, TV listings, odds and
 * coupon refresh requests are emitted again for the current date and filters.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.interactor.MatchesRequest
import se.velrivik.livescore.screens.match_list.ui.adapter.hasOdds
import se.velrivik.livescore.screens.match_list.ui.adapter.hasTv
import se.velrivik.livescore.utils.kotlin.exhaustive

internal class RefreshOnPage(
    private val currentState: MatchListState,
    private val viewModel: MatchListViewModelImpl
) : (MatchListAction.RefreshPage) -> Unit {
    /**
     * The state is fixed when this instance is built, so a state change after that is not seen
     * here.
     */
    override fun invoke(page: MatchListAction.RefreshPage) {
        when (currentState) {
            // Without loaded content the list starts over for the requested date
            is MatchListState.Init, is MatchListState.Progress, is MatchListState.Error -> {
                viewModel.state.accept(MatchListState.Init(page.date))
            }
            is MatchListState.Content -> {
                // A content refresh reloads the date already shown; the action's date is used only
                // when the list starts over.
                val currentDate = currentState.currentDate
                val selectedFilters = currentState.selectedFilters
                viewModel.run {
                    matchListInteractor.emitMatchesRequest(MatchesRequest(currentDate))
                    emitTvListingsRequest(selectedFilters.hasTv)
                    emitOddsRequest(false, selectedFilters.hasOdds)
                    emitCouponRefreshRequest(currentDate, true)
                }
            }
        }.exhaustive
    }
}
