package se.velrivik.livescore.multiball.screens.team_details

import arrow.core.Either
import io.reactivex.Observable
import se.velrivik.livescore.domain.Team

interface TeamRepository {
    /**
     * Left carries the failure and Right carries the fetched team.
     */
    fun fetchTeam(teamId: Long): Observable<Either<Throwable, Team>>
}
