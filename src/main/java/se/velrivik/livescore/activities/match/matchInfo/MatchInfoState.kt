/*
 * Lists the match info screen's states: initial, failure with its error, team or tournament
 * selection, and loaded content with a flag saying whether its tournament is followed.
 */
package se.velrivik.livescore.activities.match.matchInfo

import se.velrivik.livescore.core.State
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

sealed class MatchInfoState: State {
    object Init: MatchInfoState()

    data class NoInfo(val error: Throwable): MatchInfoState()

    data class ShowTeam(val team: Team): MatchInfoState()

    data class ShowTournament(val tournament: Tournament): MatchInfoState()

    data class Content(
        val match: MatchInfo,
        val matchInFollowedTournament: Boolean
    ): MatchInfoState()
}
