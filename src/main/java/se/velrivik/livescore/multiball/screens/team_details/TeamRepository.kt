package se.velrivik.livescore.multiball.screens.team_details

import arrow.core.Either
import io.reactivex.Observable
import se.velrivik.livescore.domain.Team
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
}
