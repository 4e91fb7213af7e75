package se.velrivik.livescore.multiball.screens.team_details

import arrow.core.Either
import io.reactivex.Observable
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.screens.team_details.model.RecentMatchesBundle
import se.velrivik.livescore.model.TournamentTableItem

interface TeamRepository {
    /**
     * Left carries the failure and Right carries the fetched team.
     */
    fun fetchTeam(teamId: Long): Observable<Either<Throwable, Team>>

    /**
     * The tables of the tournaments the team plays in, one item a table.
     */
    fun fetchTables(teamId: Long): Observable<Either<Throwable, List<TournamentTableItem>>>

    /**
     * The team's players in the order the server lists them (by position).
     */
    fun fetchSquad(teamId: Long): Observable<Either<Throwable, List<Player>>>

    /**
     * The tournaments the team competes in.
     */
    fun fetchTournaments(teamId: Long): Observable<Either<Throwable, List<Tournament>>>

    /**
     * The team's recent matches with the nearest ones; a result is also kept as currentRecentMatches.
     */
    fun fetchRecentMatches(teamId: Long): Observable<Either<Throwable, RecentMatchesBundle>>

    /**
     * The last result of fetchRecentMatches, null before one arrived.
     */
    val currentRecentMatches: RecentMatchesBundle?
}
