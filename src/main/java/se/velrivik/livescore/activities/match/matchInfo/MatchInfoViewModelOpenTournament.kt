/*
 * Builds a ShowTournament state from the tournament carried by an OpenTournament action.
 */
package se.velrivik.livescore.activities.match.matchInfo

internal object MatchInfoViewModelOpenTournament: (MatchInfoAction.OpenTournament) -> MatchInfoState.ShowTournament {
    override fun invoke(action: MatchInfoAction.OpenTournament) = MatchInfoState.ShowTournament(action.tournament)
}
