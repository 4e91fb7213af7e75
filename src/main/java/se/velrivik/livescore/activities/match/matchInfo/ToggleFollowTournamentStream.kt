/*
 * Handles a toggle-follow-tournament action by asking the interactor to toggle following for the
 * content state captured when this object was built.
 */
package se.velrivik.livescore.activities.match.matchInfo

import io.reactivex.ObservableSource

internal class ToggleFollowTournamentStream(
    private val viewModel: MatchInfoViewModel,
    private val currentState: MatchInfoState.Content
) {

    operator fun invoke(it: MatchInfoAction.ToggleFollowTournament): ObservableSource<out MatchInfoState.Content> =
        viewModel.matchInfoInteractor.toggleFollowTournament(currentState)
}
