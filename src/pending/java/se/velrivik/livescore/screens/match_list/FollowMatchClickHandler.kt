/*
 * Turns a follow-match click into the follow interactor's completable for that match bundle.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.Completable

class FollowMatchClickHandler(private val viewModel: MatchListViewModelImpl) :
    ((MatchListAction.FollowMatchClick) -> Completable) {

    override fun invoke(click: MatchListAction.FollowMatchClick): Completable {
        return viewModel.followInteractor.followMatch(
            click.matchToFollowBundle,
            viewModel.getMatchItemTrackingValue(click.matchToFollowBundle.inFollowedSection)
        )
    }
}
