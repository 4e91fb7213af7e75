package se.velrivik.livescore.screens.top_scorers

import io.reactivex.Observable
import se.velrivik.livescore.domain.TopScorer
import se.velrivik.livescore.legacy.api.LegacyService
import se.velrivik.livescore.legacy.api.model.entities.TopScorerRemote
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.top_scorers.mappers.toDomain
import se.velrivik.livescore.sql.TeamDao

/**
 * The legacy API's top-scorer lists of one competition. Each scorer's club is named from the stored
 * teams (the list carries only its id); a club that is not stored keeps no name. Photo URLs come from
 * the two templates, "{id}" standing for the player id.
 */
class TopScorersRepositoryImpl(
    private val legacyService: LegacyService,
    private val teamDao: TeamDao,
    private val schedulers: SchedulersFactory,
    private val uniqueTournamentId: Long,
    private val photoUrl: String,
    private val photoUrlLarge: String
) : TopScorersRepository {

    override fun fetchTopScorers(): Observable<List<TopScorer>> =
        toDomain(legacyService.getTopScorers(uniqueTournamentId))

    override fun fetchEffectiveScorers(): Observable<List<TopScorer>> =
        toDomain(legacyService.getEffectiveTopScorers(uniqueTournamentId))

    private fun toDomain(remote: Observable<List<TopScorerRemote>>): Observable<List<TopScorer>> =
        remote.subscribeOn(schedulers.io())
            .map { scorers ->
                scorers.forEach { scorer ->
                    teamDao.getTeam(scorer.clubTeamId)?.let {
                        scorer.clubTeamName = it.name
                        scorer.isTeamNational = it.isNational
                    }
                }
                scorers.toDomain(photoUrl, photoUrlLarge)
            }
}
