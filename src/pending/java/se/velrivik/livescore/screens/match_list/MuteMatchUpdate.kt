/*
 * Turns a mute click into the interactor's completable mute-status update for the clicked match
 * id, also passing on the click's inFollowedSection flag.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.Completable

internal class MuteMatchUpdate(private val viewModel: MatchListViewModelImpl) : (MatchListAction.MuteMatchClick) -> Completable {
    override fun invoke(click: MatchListAction.MuteMatchClick): Completable =
        viewModel.matchListInteractor
            .updateMuteStatusForMatch(click.matchId, click.inFollowedSection)
}
