/*
 * Loads head-to-head trends for one match from the multiball data source and moves the work onto
 * the common pool scheduler. It then maps the response's home and away trends into a HeadToHead.
 * Any error raised upstream becomes HeadToHeadResult.Error instead of an error signal.
 */
package se.velrivik.livescore.activities.match.headToHead

import io.reactivex.p_2
import se.velrivik.livescore.domain.HeadToHead
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory

class HeadToHeadRepositoryImpl(
    private val multiballDataSource: MultiballDataSource,
    private val schedulers: SchedulersFactory,
    private val matchId: Long
) : HeadToHeadRepository {
    override fun getHeadToHead(): p_2<HeadToHeadResult> {
        return multiballDataSource.getHeadToHeadForMatch(matchId)
            .observeOn(schedulers.commonPool())
            .map { response ->
                val homeTeamTrends = response.trends.homeTeamTrends?.toDomain() ?: emptyList()
                // A null trends list for either side becomes empty, so the view later hides that
                // team's row.
                val awayTeamTrends = response.trends.awayTeamTrends?.toDomain() ?: emptyList()
                HeadToHeadResult.Success(HeadToHead(homeTeamTrends, awayTeamTrends))
            }
            .onErrorReturn(HeadToHeadResult::Error)
    }
}
