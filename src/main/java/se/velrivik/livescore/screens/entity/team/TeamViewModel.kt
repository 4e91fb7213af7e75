package se.velrivik.livescore.screens.entity.team

import io.reactivex.Observable
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory

fun fetchTeam(teamId: Long, multiballDataSource: MultiballService, schedulers: SchedulersFactory): Observable<Team> {
    return multiballDataSource.getTeam(teamId)
        .subscribeOn(schedulers.io())
        .map { team -> team.toDomain() }
}
