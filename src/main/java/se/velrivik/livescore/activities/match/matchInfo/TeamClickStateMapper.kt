/*
 * Maps a failed team fetch to NoInfo carrying the error, and a fetched team to ShowTeam.
 */
package se.velrivik.livescore.activities.match.matchInfo

import arrow.core.Either
import se.velrivik.livescore.domain.Team

internal class TeamClickStateMapper {

    operator fun invoke(it: Either<Throwable, Team>): MatchInfoState =
        it.fold({ MatchInfoState.NoInfo(it) }, { MatchInfoState.ShowTeam(it) })
}
