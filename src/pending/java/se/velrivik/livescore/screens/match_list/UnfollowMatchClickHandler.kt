/*
 * Turns an unfollow-match click into the follow interactor's unfollowMatch call, passing a
 * tracking source chosen by whether the item sat in the followed section.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.e_2

internal class UnfollowMatchClickHandler(
        private val viewModel: MatchListViewModelImpl
) : (MatchListAction.UnfollowMatchClick) -> e_2 {
    override fun invoke(it: MatchListAction.UnfollowMatchClick): e_2 {
        return viewModel.followInteractor
                .unfollowMatch(
                        matchId = it.matchId,
                        source = viewModel.getMatchItemTrackingValue(it.inFollowedSection)
                )
    }
}
