/*
 * Looks up the clicked team by the action's team id through the view model's team repository,
 * yielding either the failure or the team.
 */
package se.velrivik.livescore.activities.match.matchInfo

import arrow.core.Either
import io.reactivex.ObservableSource
import se.velrivik.livescore.domain.Team

internal class TeamClickFetcher(
    private val viewModel: MatchInfoViewModel
) {

    operator fun invoke(it: MatchInfoAction.OpenTeam): ObservableSource<out Either<Throwable, Team>> =
        viewModel.teamRepository.fetchTeam(it.teamId)
}
