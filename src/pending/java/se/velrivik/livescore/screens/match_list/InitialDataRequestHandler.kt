/*
 * On a lifecycle event, requests matches and then a coupon refresh for the date fixed at
 * construction.
 */
package se.velrivik.livescore.screens.match_list

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.screens.match_list.interactor.MatchesRequest

class InitialDataRequestHandler(
    private val viewModel: MatchListViewModelImpl,
    private val currentDate: String
) : ((Lifecycle.Event) -> Unit) {

    override fun invoke(event: Lifecycle.Event) {
        // The event's kind is never checked, so filtering must happen before this handler is
        // called.
        viewModel.matchListInteractor.emitMatchesRequest(MatchesRequest(currentDate))
        viewModel.emitCouponRefreshRequest(currentDate, false)
    }
}
