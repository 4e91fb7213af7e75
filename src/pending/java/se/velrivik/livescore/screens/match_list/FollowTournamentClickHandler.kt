/*
 * Turns a follow-tournament click into the follow interactor's completable for the clicked
 * tournament.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.Completable

class FollowTournamentClickHandler(private val viewModel: MatchListViewModelImpl) :
    ((MatchListAction.FollowTournamentClick) -> Completable) {

    override fun invoke(click: MatchListAction.FollowTournamentClick): Completable {
        return viewModel.followInteractor.followTournament(
            click.tournament,
            viewModel.getMatchItemTrackingValue(false)
        )
    }
}
