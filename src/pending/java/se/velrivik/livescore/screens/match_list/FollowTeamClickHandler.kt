/*
 * Turns a follow-team click into the follow interactor's completable for the clicked team.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.Completable

class FollowTeamClickHandler(private val viewModel: MatchListViewModelImpl) :
    ((MatchListAction.FollowTeamClick) -> Completable) {

    override fun invoke(click: MatchListAction.FollowTeamClick): Completable {
        return viewModel.followInteractor.followTeam(
            click.team,
            viewModel.getMatchItemTrackingValue(click.inFollowedSection)
        )
    }
}
