/*
 * Turns an unfollow-team click into the follow interactor's unfollowTeam call, with a tracking
 * source chosen by whether the item sat in the followed section.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.e_2

internal class UnfollowTeamClickHandler(
        private val viewModel: MatchListViewModelImpl
) : (MatchListAction.UnfollowTeamClick) -> e_2 {
    override fun invoke(it: MatchListAction.UnfollowTeamClick): e_2 {
        return viewModel.followInteractor
            .unfollowTeam(
                teamId = it.teamId,
                source = viewModel.getMatchItemTrackingValue(it.inFollowedSection)
            )
    }
}
