package se.velrivik.livescore.model.remote.data_source

import io.reactivex.Single

import se.velrivik.livescore.multiball.api.model.response.DemuxForzaIdResponse
import se.velrivik.livescore.multiball.api.model.response.DemuxSportRadarIdResponse

/**
 * Translates ids between sportradar's and this app's (forza) numbering through the demux.
 */
interface DemuxDataSource {

    /** Failures come as DemuxResult.Error, never as an error of the Single. */
    fun getForzaId(sportRadarId: Long, entityType: EntityType): Single<DemuxResult>

    fun getForzaIds(sportRadarIds: List<Long>, entityType: EntityType): Single<DemuxForzaIdResponse>

    fun getSportRadarId(forzaId: Long): Single<DemuxResult>

    fun getSportRadarIds(forzaId: Long): Single<DemuxSportRadarIdResponse>
}
