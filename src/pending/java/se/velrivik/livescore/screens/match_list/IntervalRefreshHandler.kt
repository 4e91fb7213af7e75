/*
 * On an interval refresh, re-requests matches and coupon matches for the content state captured at
 * construction.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.screens.match_list.interactor.MatchesRequest

class IntervalRefreshHandler(
    private val viewModel: MatchListViewModelImpl,
    private val currentState: MatchListState.Content
) : ((MatchListAction.IntervalRefresh) -> Unit) {

    override fun invoke(refresh: MatchListAction.IntervalRefresh) {
        viewModel.matchListInteractor.emitMatchesRequest(MatchesRequest(currentState.currentDate))
        // Uses the stored state's date and coupon result, so changes after construction are not
        // seen.
        viewModel.emitCouponMatchesRequest(currentState.couponResult, currentState.currentDate)
    }
}
